/*
 * Serializes a FloatArray one element at a time. Decoding appends each float to a
 * FloatArrayBuilder seeded from an existing array, and encoding writes floats at their index
 * positions.
 */
package serialization.internal

import serialization.codec.CompositeDecoder
import serialization.codec.CompositeEncoder

internal object FloatArraySerializer : PrimitiveArraySerializer<Float, FloatArray, FloatArrayBuilder>(FloatSerializer) {
    override fun FloatArray.size(): Int = size

    override fun FloatArray.toBuilder(): FloatArrayBuilder = FloatArrayBuilder(this)

    override fun empty(): FloatArray = FloatArray(0)

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: FloatArrayBuilder, checkIndex: Boolean) {
        builder.append(decoder.decodeFloatElement(descriptor, index))
    }

    override fun CompositeEncoder.writeContent(content: FloatArray, size: Int) {
        // Only the first size elements are written, even if content is longer.
        for (index in 0 until size) encodeFloatElement(descriptor, index, content[index])
    }
}
