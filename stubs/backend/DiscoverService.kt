// Part of the backend stand-in (see BackendStub.kt): stands in for the main server's Discover feed
// (DiscoverApi: the articles the Discover tab lists, each opening its link in the browser).
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull

/** Serves the active articles of the seed's `discover` list, newest update first. */
class DiscoverService(private val seed: SeedData) {

    fun register(stub: BackendStub) {
        stub.route("GET", "/api/discover/get-discover-list") { call ->
            stub.accounts.requireUser(call)
            val active = seed.list("discover")
                .filter { (it["isActive"] as? JsonPrimitive)?.booleanOrNull == true }
                .sortedByDescending { (it["updatedAt"] as? JsonPrimitive)?.content.orEmpty() }
            StubReply(JsonArray(active), null)
        }
    }
}
