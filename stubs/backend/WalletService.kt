// Part of the backend stand-in (see BackendStub.kt): stands in for the FitCoins wallet of the main
// server (WalletApi get-wallet through the public client, HealthDataApi get-fit-coins for the home
// widget): the coins a user earned, kept in memory, and today's calories from the synced readings.
package backend

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.time.LocalDate

/**
 * The wallets. Coins come in through [earn] (a challenge completed, a day's calorie burn); the
 * wallet answers with the balance, today's coins by source and the history, newest first, in the
 * app's WalletResponse shape.
 */
class WalletService(
    private val accounts: AccountService,
    private val wearables: WearableService,
) {

    /** One credit: [type] FITCHALLENGE (with the challenge) or FITNESS (the daily calorie burn). */
    class Entry(
        val coins: Int,
        val date: LocalDate,
        val type: String,
        val challengeId: String?,
        val challengeName: String?,
        val challengeType: String?,
        val achieved: Double,
        val target: Double,
    )

    /** Per user id, the credits in the order earned. */
    private val entries = HashMap<String, MutableList<Entry>>()

    fun register(stub: BackendStub) {
        stub.route("GET", "/api/wallet/get-wallet", ::wallet)
        stub.route("GET", "/api/health-data/get-fit-coins", ::wallet)
    }

    /** Credits [entry] to the user with this id. */
    fun earn(userId: String, entry: Entry) {
        entries.getOrPut(userId) { ArrayList() }.add(entry)
    }

    /** The user's balance: every coin earned. */
    fun balance(userId: String): Int = entries[userId].orEmpty().sumOf { it.coins }

    /** WalletResponse of the signed-in user. */
    private fun wallet(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val today = LocalDate.now()
        val mine = entries[user.id].orEmpty()
        val todays = mine.filter { it.date == today }
        val burned = wearables.synced(user.mobile)[today.toString()]?.get(CALORIES)?.toDoubleOrNull() ?: 0.0
        return StubReply(buildJsonObject {
            put("memberType", 0)
            put("totalFitCoins", balance(user.id))
            put("todayMaxCanEarn", 0)
            put("calories", buildJsonObject {
                put("burned", burned.toInt())
                put("melreTiaEarned", todays.filter { it.type == "FITNESS" }.sumOf { it.coins })
            })
            put("challenge", buildJsonArray {
                todays.filter { it.type == "FITCHALLENGE" }.forEach { add(challenge(it)) }
            })
            put("recentActivity", buildJsonArray {
                mine.asReversed().forEach { entry ->
                    add(buildJsonObject {
                        put("melreTia", entry.coins)
                        put("date", entry.date.toString())
                        put("challengeName", entry.challengeName)
                        put("type", entry.type)
                    })
                }
            })
        })
    }

    private fun challenge(entry: Entry): JsonObject = buildJsonObject {
        put("challengeId", entry.challengeId)
        put("achieved", entry.achieved)
        put("target", entry.target)
        put("challengeType", entry.challengeType)
        put("challengeName", entry.challengeName)
        put("fitCoins", entry.coins)
    }

    private companion object {
        /** The reading type the app sends for calories burned. */
        const val CALORIES = 2
    }
}
