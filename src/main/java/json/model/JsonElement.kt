/*
 * Declares a sealed JSON value type whose text form is its content and which is serialized by
 * JsonElementSerializer.
 */
package json.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = JsonElementSerializer::class)
public sealed class JsonElement : JsonBase() {
    public abstract val content: String

    public override fun toString(): String = content

    public companion object {
        /**
         * Returns the same serializer object that the class annotation names.
         */
        public fun serializer(): KSerializer<JsonElement> = JsonElementSerializer
    }
}
