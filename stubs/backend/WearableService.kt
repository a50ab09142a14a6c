// Part of the backend stand-in (see BackendStub.kt): stands in for the main server's wearable side
// (UserApi.syncUserData / syncUserDataAddition, the linked device) and holds the Fitbit and Whoop
// stand-ins (FitbitService.kt, WhoopService.kt).
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import java.time.LocalDate
import java.util.TreeMap

/**
 * Keeps, per user, the wearable the user linked (the `source` of the user data, set when the main
 * server exchanges a Fitbit or Whoop code for that user) and the readings the app synced: per day,
 * per reading type (the app's HealthItem types: steps 1, calories 2, sleep 3, ...) the last value
 * sent.
 */
class WearableService(private val accounts: AccountService, seed: SeedData) {

    val fitbit = FitbitService(this, accounts, seed)

    val whoop = WhoopService(this, accounts, seed)

    private val synced = HashMap<String, TreeMap<String, TreeMap<Int, String>>>()

    fun register(stub: BackendStub) {
        stub.route("POST", "/api/user/sync-user-data", ::sync)
        stub.route("POST", "/api/user/sync-user-data-addition", ::sync)
        fitbit.register(stub)
        whoop.register(stub)
    }

    /** Marks [provider] as the user's linked wearable. */
    fun link(user: StubUser, provider: String) {
        user.source = provider
    }

    /** The readings synced for this account: day → type → value. */
    fun synced(phoneOrEmail: String): Map<String, Map<Int, String>> =
        synced[userId(phoneOrEmail)].orEmpty()

    /** The id of the account with this mobile or e-mail. */
    fun userId(phoneOrEmail: String): String =
        accounts.user(phoneOrEmail)?.get("id")?.jsonPrimitive?.content
            ?: throw IllegalArgumentException("No account for $phoneOrEmail")

    /** SyncDataRequest: `details`, each a day (`date`) with its readings (`data`: type, value, date). */
    private fun sync(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val details = (call.body as? JsonObject)?.get("details") as? JsonArray
            ?: throw StubHttpError(400, "details is required")
        val days = synced.getOrPut(user.id) { TreeMap() }
        for (detail in details) {
            val day = (detail as? JsonObject)?.get("date")?.jsonPrimitive?.content
                ?: throw StubHttpError(400, "Each detail needs a date")
            try {
                LocalDate.parse(day)
            } catch (e: Exception) {
                throw StubHttpError(400, "Invalid date $day")
            }
            val readings = detail["data"] as? JsonArray ?: throw StubHttpError(400, "Each detail needs data")
            for (reading in readings) {
                val item = reading as? JsonObject ?: throw StubHttpError(400, "Invalid reading")
                val type = (item["type"] as? JsonPrimitive)?.content?.toIntOrNull()
                    ?: throw StubHttpError(400, "Each reading needs a type")
                val value = (item["value"] as? JsonPrimitive)?.content
                    ?: throw StubHttpError(400, "Each reading needs a value")
                days.getOrPut(day) { TreeMap() }[type] = value
            }
        }
        return StubReply(JsonNull, "Data synced")
    }
}
