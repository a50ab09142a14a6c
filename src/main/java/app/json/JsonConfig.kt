package app.json

import json.model.d_2

/**
 * Implements (d_2) -> Unit so it can be passed as a builder lambda that sets four flags.
 */
object JsonConfig : (d_2) -> Unit {
    override operator fun invoke(builder: d_2) {
        builder.isLenient = true
        builder.coerceInputValues = true
        builder.explicitNulls = false
        builder.ignoreUnknownKeys = true
    }
}
