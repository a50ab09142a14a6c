package json.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes a [JsonElement] as its content string. The tree declares no concrete element kind, so
 * there is nothing to read one back into.
 */
public object JsonElementSerializer : KSerializer<JsonElement> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("json.model.JsonElement", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: JsonElement) {
        encoder.encodeString(value.content)
    }

    override fun deserialize(decoder: Decoder): JsonElement =
        throw SerializationException("No JsonElement kind to decode '${decoder.decodeString()}' into")
}
