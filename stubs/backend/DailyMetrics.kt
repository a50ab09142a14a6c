// Part of the backend stand-in (see BackendStub.kt): the daily readings a user synced and the
// seed's daily goals, as the home and goal-completion services read them.
package backend

import kotlinx.serialization.json.jsonPrimitive
import java.time.LocalDate

/** A user's synced readings by metric and day, and the daily goal of each metric. */
class DailyMetrics(private val wearables: WearableService, private val seed: SeedData) {

    /** The metrics by name, each with the reading type the sync stores it under. */
    val metrics = mapOf("steps" to 1, "calories" to 2, "sleep" to 3, "recovery" to 6, "strain" to 13)

    /** The synced value of [metric] per day for [user]; days without a reading are absent. */
    fun values(user: StubUser, metric: String): Map<LocalDate, Double> {
        val type = metrics[metric] ?: throw StubHttpError(400, "Unknown type $metric")
        return wearables.synced(user.mobile).mapNotNull { (day, readings) ->
            readings[type]?.toDoubleOrNull()?.let { LocalDate.parse(day) to it }
        }.toMap()
    }

    fun goal(metric: String): Double =
        seed.find("dailyGoals", "type", metric)?.get("target")?.jsonPrimitive?.content?.toDouble() ?: 0.0
}

/** The share of [target] that [achieved] reached, in percent, at most 100. */
fun percent(achieved: Double, target: Double) = if (target > 0) (achieved / target * 100).coerceAtMost(100.0) else 0.0

/** The date in the query parameter [name] (its first ten characters); 400 when missing or bad. */
fun StubCall.date(name: String): LocalDate {
    val text = query[name] ?: throw StubHttpError(400, "$name is required")
    return try {
        LocalDate.parse(text.take(10))
    } catch (e: Exception) {
        throw StubHttpError(400, "Invalid $name $text")
    }
}
