// Part of the backend stand-in (see BackendStub.kt): stands in for the telehealth API's terms
// (`vcp-v2/api/clinical/tele/terms-accepted`, api2/TeleTermsApi.kt): the telehealth terms a screen
// shows, by the consent type the app sends ("1" general, "2" telehealth registration).
package backend

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Serves the telehealth terms of seed.json's `vcpTerms` (per consent type, per language). */
class VcpTermsService(seed: SeedData) {

    private val terms = seed.section("vcpTerms")

    fun register(stub: BackendStub) {
        stub.route("POST", "/vcp-v2/api/clinical/tele/terms-accepted") { call -> terms(call) }
    }

    private fun terms(call: StubCall): StubReply {
        val type = call.requireString("teleConcent")
        val language = call.headers("language").firstOrNull() ?: call.headers("accept-language").firstOrNull()
        val text = terms.text(type, language) ?: throw StubHttpError(404, "No terms of type $type")
        return StubReply(buildJsonObject {
            put("id", type)
            put("teamsTemp", text)
            put("type", type)
            put("termsType", "TELE")
            put("createdAt", "")
            put("updatedAt", "")
        }, null)
    }
}
