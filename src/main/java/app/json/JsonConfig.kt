package app.json

import kotlinx.serialization.json.JsonBuilder


/**
 * Implements (JsonBuilder) -> Unit so it can be passed as a builder lambda that sets four flags.
 */
object JsonConfig : (JsonBuilder) -> Unit {
    override operator fun invoke(builder: JsonBuilder) {
        builder.isLenient = true
        builder.coerceInputValues = true
        builder.explicitNulls = false
        builder.ignoreUnknownKeys = true
    }
}
