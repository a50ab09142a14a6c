// Part of the backend stand-in (see BackendStub.kt): stands in for the main server's challenges
// (ChallengesApi: active-challenge, recommended-challenge; HealthDataApi: get-challenges,
// get-leaderboards for the home widgets).
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Serves the seed's `challenges` as recommendations, and each user's ongoing and completed
 * challenges (none until the user joins one, which this stand-in does not serve yet).
 */
class ChallengeService(private val accounts: AccountService, private val seed: SeedData) {

    /** Per user id, the challenges the user is in (OnGoingChallengeResponse shape). */
    private val ongoing = HashMap<String, MutableList<JsonObject>>()

    fun register(stub: BackendStub) {
        stub.route("GET", "/api/challenge/active-challenge") { call ->
            val mine = ongoing[accounts.requireUser(call).id].orEmpty()
            StubReply(buildJsonObject {
                put("ongoing", JsonArray(mine))
                put("completed", JsonArray(emptyList()))
                put("isJoinEnable", JsonPrimitive(mine.isEmpty()))
            }, null)
        }
        stub.route("GET", "/api/challenge/recommended-challenge") { call ->
            accounts.requireUser(call)
            StubReply(JsonArray(seed.list("challenges")), null)
        }
        stub.route("GET", "/api/health-data/get-challenges") { call ->
            StubReply(JsonArray(ongoing[accounts.requireUser(call).id].orEmpty()), null)
        }
        stub.route("GET", "/api/health-data/get-leaderboards") { call ->
            accounts.requireUser(call)
            StubReply(JsonArray(emptyList()), null)
        }
    }
}
