/*
 * Serializes a JsonObject as a map with string keys whose values go through JsonValueSerializer.
 * Each direction first calls the encoder or decoder verification helper, then hands the work to a
 * MapSerializer built for that call. The nested descriptor reports a MAP kind and its own serial
 * name and forwards most element details to the same map serializer's descriptor, so the format
 * sees an ordinary map.
 */
package json.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import verification.verifyJsonDecoder
import verification.verifyJsonEncoder

object JsonObjectSerializer : KSerializer<JsonObject> {
    override val descriptor: SerialDescriptor = JsonObjectDescriptor

    override fun deserialize(decoder: Decoder): JsonObject {
        decoder.verifyJsonDecoder()
        // The decoded Map is wrapped in a new JsonObject; a fresh MapSerializer is built on every
        // call.
        return JsonObject(MapSerializer(String.serializer(), JsonValueSerializer).deserialize(decoder))
    }

    override fun serialize(encoder: Encoder, value: JsonObject) {
        encoder.verifyJsonEncoder()
        // The JsonObject is passed as the map itself, so it must be usable as a Map with String
        // keys.
        MapSerializer(String.serializer(), JsonValueSerializer).serialize(encoder, value)
    }

    // Describes a JsonObject as a string-keyed map under its own serial name
    object JsonObjectDescriptor : SerialDescriptor {
        /**
         * Built once per descriptor object and used for every element query below.
         */
        private val delegate = MapSerializer(String.serializer(), JsonValueSerializer).descriptor

        /**
         * Uses this fixed name instead of the delegate's.
         */
        override val serialName: String = "kotlinx.serialization.json.JsonObject"
        override val kind: SerialKind get() = StructureKind.MAP
        override val elementsCount: Int get() = delegate.elementsCount

        /**
         * Map elements are named by position; for example, index 3 gives "3".
         */
        override fun getElementName(index: Int): String = index.toString()
        override fun getElementIndex(name: String): Int = delegate.getElementIndex(name)

        override fun isElementOptional(index: Int): Boolean {
            return delegate.isElementOptional(index)
        }

        override fun getElementAnnotations(index: Int): List<Annotation> {
            return delegate.getElementAnnotations(index)
        }
        override fun getElementDescriptor(index: Int): SerialDescriptor {
            return delegate.getElementDescriptor(index)
        }
    }
}
