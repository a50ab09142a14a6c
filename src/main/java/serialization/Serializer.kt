/*
 * Writes a value of type T to an Encoder and exposes its SerialDescriptor.
 */
package serialization

import app.serial.descriptors.SerialDescriptor
import serialization.codec.Encoder

public interface Serializer<T> {

    val descriptor: SerialDescriptor

    fun serialize(encoder: Encoder, value: T)
}
