// Part of the backend stand-in (see BackendStub.kt): stands in for the main server's lookup lists
// (UserApi's countries and emirates, which the sign-up and profile forms offer).
package backend

import kotlinx.serialization.json.JsonArray

/** Serves the lists from the seed as they are. */
class LookupService(private val seed: SeedData) {

    fun register(stub: BackendStub) {
        stub.route("GET", "/api/lookup/get-countries") { StubReply(JsonArray(seed.list("countries")), null) }
        stub.route("GET", "/api/lookup/get-emirates") { StubReply(JsonArray(seed.list("emirates")), null) }
    }
}
