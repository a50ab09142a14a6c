// Part of the backend stand-in (see BackendStub.kt): stands in for the texts the app's main server
// keeps (TemplateApi: the privacy policy and the terms and conditions).
package backend

import kotlinx.serialization.json.JsonPrimitive

/**
 * Serves the texts from the seed in the language the app asks for (its `language` header),
 * English when the seed has no text in that language.
 */
class TemplateService(private val seed: SeedData) {

    fun register(stub: BackendStub) {
        stub.route("GET", "/api/template/get-privacy-policy") { call -> text(call, "privacyPolicy") }
        stub.route("GET", "/api/template/get-terms-and-conditions") { call -> text(call, "terms") }
    }

    private fun text(call: StubCall, name: String): StubReply {
        val language = call.headers("language").firstOrNull() ?: call.headers("accept-language").firstOrNull()
        val text = seed.text(name, language) ?: throw StubHttpError(404, "No text found")
        return StubReply(JsonPrimitive(text), null)
    }
}
