/*
 * Reads a value of type T from a CompositeDecoder, exposing a SerialDescriptor for it.
 */
package serialization

import app.serial.descriptors.SerialDescriptor
import serialization.codec.CompositeDecoder

public interface Deserializable<T> {

    val descriptor: SerialDescriptor

    fun deserialize(decoder: CompositeDecoder): T
}
