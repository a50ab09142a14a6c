// Part of the backend stand-in (see BackendStub.kt): stands in for the main server's FAQ (FaqApi:
// the questions and answers grouped by type, as the FAQ screen lists them).
package backend

import kotlinx.serialization.json.JsonArray

/** Serves the seed's `faq` list (each entry a type with its questions) to a signed-in user. */
class FaqService(private val accounts: AccountService, private val seed: SeedData) {

    fun register(stub: BackendStub) {
        stub.route("GET", "/api/faq/get-faq-list") { call ->
            accounts.requireUser(call)
            StubReply(JsonArray(seed.list("faq")), null)
        }
    }
}
