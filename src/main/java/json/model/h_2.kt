package json.model

/** Shrunk name of kotlinx.serialization's JsonElement: the free-form data of replies the app does not read. */
typealias h_2 = kotlinx.serialization.json.JsonElement
