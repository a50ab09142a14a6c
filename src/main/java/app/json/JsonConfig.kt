package app.json

import json.model.d_2

/**
 * Implements (d_2) -> Unit so it can be passed as a builder lambda that sets four flags.
 */
object JsonConfig : (d_2) -> Unit {
    override operator fun invoke(builder: d_2) {
        builder.c = true
        builder.d = true
        builder.b = false
        builder.a = true
    }
}
