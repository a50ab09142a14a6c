@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mapping

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.internal.readPolymorphicJson

/**
 * Decodes a concrete type from a JSON object that also holds the class [discriminator] key, which
 * is skipped. kotlinx-serialization's own tree decoder is private to its file, so this hands the
 * tree to the library's polymorphic reader, which builds that decoder for the [descriptor] of the
 * serializer it is given.
 */
class JsonTreeDecoder(
    private val json: Json,
    private val value: JsonObject,
    private val discriminator: String,
    private val descriptor: SerialDescriptor
) {

    fun <T> decodeSerializableValuePolymorphic(deserializer: DeserializationStrategy<T>): T =
        json.readPolymorphicJson(discriminator, value, deserializer)
}
