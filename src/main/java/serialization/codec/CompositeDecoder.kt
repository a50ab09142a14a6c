package serialization.codec

import app.serial.descriptors.SerialDescriptor
import serialization.Deserializable

/**
 * Decodes single values, and starts the decoding of structures via [beginNode].
 */
public interface CompositeDecoder {
    /**
     * Returns `true` if the next value is not null.
     */
    public fun decodeNotNullMark(): Boolean

    // Primitives

    /**
     * Decodes a byte value.
     */
    public fun decodeByte(): Byte

    /**
     * Decodes a short value.
     */
    public fun decodeShort(): Short

    /**
     * Decodes a Unicode character value.
     */
    public fun decodeChar(): Char

    /**
     * Decodes an integer value.
     */
    public fun decodeInt(): Int

    /**
     * Decodes a long value.
     */
    public fun decodeLong(): Long

    /**
     * Decodes a floating point value.
     */
    public fun decodeFloat(): Float

    /**
     * Decodes a double value.
     */
    public fun decodeDouble(): Double

    /**
     * Decodes a boolean value.
     */
    public fun decodeBoolean(): Boolean

    /**
     * Decodes a string value.
     */
    public fun decodeString(): String

    /**
     * Returns a decoder for an inlined value of [descriptor].
     */
    public fun decodeInline(descriptor: SerialDescriptor): CompositeDecoder

    /**
     * Decodes a single value of type [T] using the given [deserializer].
     */
    public fun <T> decodeSerializableValue(deserializer: Deserializable<T>): T

    /**
     * Decodes an index for the given [enumDescriptor].
     */
    public fun decodeEnum(enumDescriptor: SerialDescriptor): Int

    /**
     * Decodes a `null` value.
     */
    public fun decodeNull()

    /**
     * Begins structure decoding.
     */
    public fun beginNode(descriptor: SerialDescriptor): Decoder
}
