package serialization.codec

import app.serial.descriptors.SerialDescriptor
import kotlinx.serialization.modules.SerializersModule
import serialization.Serializer

/**
 * Encodes single values, and starts the encoding of structures via [beginStructure].
 */
public interface Encoder {
    /**
     * Module handed to the serializers.
     */
    public val serializersModule: SerializersModule

    /**
     * Encodes a `null` value.
     */
    public fun encodeNull()

    /**
     * Encodes a single value of type [T] using the given [serializer].
     */
    public fun <T : Any> encodeSerializableValue(serializer: Serializer<in T>, value: T)

    /**
     * Marks the value that follows as not null.
     */
    public fun encodeNotNullMark()

    /**
     * Encodes an enum from the [enumDescriptor] and the given [index].
     */
    public fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int)

    /**
     * Encodes a byte value.
     */
    public fun encodeByte(value: Byte)

    /**
     * Encodes a short value.
     */
    public fun encodeShort(value: Short)

    /**
     * Encodes a Unicode character value.
     */
    public fun encodeChar(value: Char)

    /**
     * Encodes an integer value.
     */
    public fun encodeInt(value: Int)

    /**
     * Encodes a long value.
     */
    public fun encodeLong(value: Long)

    /**
     * Encodes a floating point value.
     */
    public fun encodeFloat(value: Float)

    /**
     * Encodes a double value.
     */
    public fun encodeDouble(value: Double)

    /**
     * Encodes a string value.
     */
    public fun encodeString(value: String)

    /**
     * Returns an encoder for an inlined value of [descriptor].
     */
    public fun encodeInline(descriptor: SerialDescriptor): Encoder

    /**
     * Encodes a boolean value.
     */
    public fun encodeBoolean(value: Boolean)

    /**
     * Begins structure encoding.
     */
    public fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder

    /**
     * Begins collection encoding.
     */
    public fun beginCollection(descriptor: SerialDescriptor): CompositeEncoder
}
