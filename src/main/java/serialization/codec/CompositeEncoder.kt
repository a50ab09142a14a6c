package serialization.codec

import app.serial.descriptors.SerialDescriptor
import internals.InlineDescriptor
import serialization.Codec
import serialization.Serializer

/**
 * Encodes the elements of a structure, each one addressed by a descriptor and an element index.
 */
public interface CompositeEncoder {
    // Structure end

    /**
     * Marker for the end of structure encoding.
     */
    public fun endStructure(descriptor: SerialDescriptor)

    /**
     * Returns whether elements with default values of [descriptor] should be encoded.
     */
    public fun shouldEncodeElementDefault(descriptor: SerialDescriptor): Boolean

    // Elements

    /**
     * Encodes a boolean element.
     */
    public fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean)

    /**
     * Encodes a byte element.
     */
    public fun encodeByteElement(descriptor: InlineDescriptor?, index: Int, value: Byte)

    /**
     * Encodes a short element.
     */
    public fun encodeShortElement(descriptor: InlineDescriptor?, index: Int, value: Short)

    /**
     * Encodes a Unicode character element.
     */
    public fun encodeCharElement(descriptor: InlineDescriptor?, index: Int, value: Char)

    /**
     * Encodes an integer element.
     */
    public fun encodeIntElement(index: Int, value: Int, descriptor: SerialDescriptor)

    /**
     * Encodes a long element.
     */
    public fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long)

    /**
     * Encodes a floating point element.
     */
    public fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float)

    /**
     * Encodes a double element.
     */
    public fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double)

    /**
     * Encodes a string element.
     */
    public fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String)

    /**
     * Returns an encoder for an inlined element.
     */
    public fun encodeInlineElement(descriptor: InlineDescriptor?, index: Int): Encoder

    // Generic serializable objects

    /**
     * Encodes an element of type [T] using the given [serializer].
     */
    public fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor?, index: Int, serializer: Serializer<T>, value: T
    )

    /**
     * Encodes a nullable element using the given [serializer].
     */
    public fun encodeNullableSerializableElement(
        descriptor: SerialDescriptor?, index: Int, serializer: Codec<*>, value: Any?
    )
}
