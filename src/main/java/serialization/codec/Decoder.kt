package serialization.codec

import app.serial.descriptors.SerialDescriptor
import internals.InlineDescriptor
import kotlinx.serialization.modules.SerializersModule
import serialization.internal.PluginGeneratedSerialDescriptor
import serialization.Codec
import serialization.Deserializable

/**
 * Decodes the elements of a structure, each one addressed by a descriptor and an element index.
 */
public interface Decoder {
    /**
     * Module handed to the serializers.
     */
    public val serializersModule: SerializersModule

    /**
     * Decodes a nullable element using the given [deserializer].
     */
    public fun <T> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: Deserializable<T>,
        previousValue: T?
    ): T?

    /**
     * Decodes a byte element.
     */
    public fun decodeByte(descriptor: InlineDescriptor, index: Int): Byte

    /**
     * Decodes a short element.
     */
    public fun decodeShort(descriptor: InlineDescriptor, index: Int): Short

    /**
     * Decodes a character element.
     */
    public fun decodeChar(descriptor: InlineDescriptor, index: Int): Char

    /**
     * Decodes an integer element.
     */
    public fun decodeInt(descriptor: SerialDescriptor, index: Int): Int

    /**
     * Decodes a long element.
     */
    public fun decodeLong(descriptor: SerialDescriptor, index: Int): Long

    /**
     * Decodes a floating point element.
     */
    public fun decodeFloat(descriptor: SerialDescriptor, index: Int): Float

    /**
     * Decodes a double element.
     */
    public fun decodeDouble(descriptor: SerialDescriptor, index: Int): Double

    /**
     * Decodes a boolean element.
     */
    public fun decodeBoolean(descriptor: SerialDescriptor, index: Int): Boolean

    /**
     * Decodes a string element.
     */
    public fun decodeString(descriptor: SerialDescriptor, index: Int): String

    /**
     * Decodes an index for the given [enumDescriptor].
     */
    public fun decodeEnum(enumDescriptor: SerialDescriptor): Int

    /**
     * Decodes an element using the given [deserializer].
     */
    public fun decodeSerializableElement(
        descriptor: PluginGeneratedSerialDescriptor,
        index: Int,
        deserializer: Codec<*>,
        previousValue: Any?
    ): Any?

    /**
     * Returns a decoder for an inlined element.
     */
    public fun decodeInlineElement(descriptor: InlineDescriptor, index: Int): CompositeDecoder

    /**
     * Marker for the end of structure decoding.
     */
    public fun endStructure(descriptor: SerialDescriptor)

    /**
     * Unlike the other members, this takes no descriptor or index, so it is not tied to one
     * structure or element.
     */
    public fun reset()
}
