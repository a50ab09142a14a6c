package serialization

/** A kotlinx.serialization serializer for values of [T]. */
typealias ValueSerializer<T> = kotlinx.serialization.KSerializer<T>
