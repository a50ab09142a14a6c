package serialization

/**
 * A unification of [Serializer] and [Deserializable].
 */
public interface Codec<T> : Serializer<T>, Deserializable<T>
