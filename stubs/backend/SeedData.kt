// Part of the backend stand-in (see BackendStub.kt): stands in for the lists and texts the app's
// servers hold before any user adds anything. They lie in stubs/backend/seed.json.
package backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.io.File

/**
 * The seed file read once: lists by name (`emirates`, `countries`, `uaePassIdentities`, ...) and
 * texts kept per language (`terms`, `privacyPolicy`).
 */
class SeedData(private val root: JsonObject) {

    /** The list under [name], or an empty one when the file has none. */
    fun list(name: String): List<JsonObject> =
        (root[name] as? JsonArray)?.map { it.jsonObject }.orEmpty()

    /** The object under [name] read as seed data of its own (empty when the file has none). */
    fun section(name: String): SeedData = SeedData((root[name] as? JsonObject) ?: JsonObject(emptyMap()))

    /**
     * The text under [name] in [language] ("en", "ar"), falling back to English; a plain string
     * serves every language.
     */
    fun text(name: String, language: String?): String? {
        val element: JsonElement = root[name] ?: return null
        if (element is JsonPrimitive) return element.content
        val byLanguage = element.jsonObject
        val code = language?.lowercase()?.substringBefore('-')
        return (code?.let { byLanguage[it] } ?: byLanguage["en"])?.jsonPrimitive?.content
    }

    /** The object under [name] (an area's own group of lists, e.g. `vcp`), or null when absent. */
    fun obj(name: String): JsonObject? = root[name] as? JsonObject

    /** The entry of list [name] whose [key] holds [value]. */
    fun find(name: String, key: String, value: String): JsonObject? =
        list(name).firstOrNull { (it[key] as? JsonPrimitive)?.content == value }

    companion object {
        /** Where the stand-in looks for the seed: relative to the project root. */
        const val DEFAULT_PATH = "stubs/backend/seed.json"

        fun read(file: File): SeedData {
            require(file.isFile) { "Seed file not found: ${file.absolutePath} (run from the project root)" }
            return SeedData(Json.parseToJsonElement(file.readText()).jsonObject)
        }
    }
}
