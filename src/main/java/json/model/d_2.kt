package json.model

/** Shrunk name of kotlinx.serialization's JsonBuilder, as app.json.JsonConfig receives it. */
typealias d_2 = kotlinx.serialization.json.JsonBuilder
