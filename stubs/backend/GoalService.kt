// Part of the backend stand-in (see BackendStub.kt): stands in for the main server's goal
// completion (HealthDataApi: get-goal-completion-details, get-goal-completion-graph), worked out
// from the readings the user synced (WearableService) against the daily goals in seed.json.
package backend

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.time.LocalDate
import java.time.YearMonth

/**
 * Goal completion per day and per period. A metric's share of a day is its synced value over the
 * seed's daily goal, in percent (at most 100); the day's total is the mean of steps, calories and
 * sleep, its Whoop total the mean of recovery, strain and sleep. Reading types as the app sends
 * them: steps 1, calories 2, sleep 3 (hours), recovery 6, strain 13.
 */
class GoalService(
    private val accounts: AccountService,
    private val wearables: WearableService,
    private val seed: SeedData,
) {

    private val daily = DailyMetrics(wearables, seed)
    private val metrics = daily.metrics

    fun register(stub: BackendStub) {
        stub.route("GET", "/api/health-data/get-goal-completion-details", ::details)
        stub.route("GET", "/api/health-data/get-goal-completion-graph", ::graph)
    }

    private fun values(user: StubUser): Map<String, Map<LocalDate, Double>> =
        metrics.keys.associateWith { daily.values(user, it) }

    private fun goal(metric: String): Double = daily.goal(metric)

    /** GoalCompletionDetailsResponse for every day from startDate to endDate. */
    private fun details(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val values = values(user)
        return StubReply(buildJsonArray {
            days(call).forEach { day ->
                fun value(metric: String) = values.getValue(metric)[day] ?: 0.0
                fun share(metric: String) = percent(value(metric), goal(metric))
                add(buildJsonObject {
                    put("date", day.toString())
                    put("stepsTarget", goal("steps").toInt())
                    put("calTarget", goal("calories"))
                    put("sleepTarget", goal("sleep"))
                    put("recoveryTarget", goal("recovery"))
                    put("strainTarget", goal("strain"))
                    put("data", buildJsonObject {
                        put("steps", value("steps").toInt())
                        listOf("calories", "sleep", "recovery", "strain").forEach { put(it, value(it)) }
                        put("percentage", listOf("steps", "calories", "sleep").map(::share).average())
                        put("whoopPercentage", listOf("recovery", "strain", "sleep").map(::share).average())
                    })
                })
            }
        })
    }

    /**
     * GoalCompletionGraphResponse: one point per day of startDate..endDate (weekly, monthly), or
     * per month with the month's sum (yearly), and each metric's average over the points.
     */
    private fun graph(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val values = values(user)
        val days = days(call)
        val points: List<Pair<String, (String) -> Double>> = when (call.query["type"]) {
            "weekly", "monthly" -> days.map { day -> day.toString() to { m: String -> values.getValue(m)[day] ?: 0.0 } }
            "yearly" -> days.map { YearMonth.from(it) }.distinct().map { month ->
                month.atDay(1).toString() to { m: String -> values.getValue(m).filterKeys { YearMonth.from(it) == month }.values.sum() }
            }
            else -> throw StubHttpError(400, "Unknown type ${call.query["type"]}")
        }
        fun average(metric: String) = if (points.isEmpty()) 0.0 else points.sumOf { it.second(metric) } / points.size
        return StubReply(buildJsonObject {
            put("averageSteps", average("steps"))
            put("averageCalories", average("calories"))
            put("averageSleep", average("sleep"))
            put("averageRecovery", average("recovery"))
            put("averageStrain", average("strain"))
            put("result", buildJsonArray {
                points.forEach { (date, value) ->
                    add(buildJsonObject {
                        put("date", date)
                        metrics.keys.forEach { put(it, value(it)) }
                    })
                }
            })
        })
    }

    private fun days(call: StubCall): List<LocalDate> {
        val start = call.date("startDate")
        val end = call.date("endDate")
        if (end < start) throw StubHttpError(400, "endDate is before startDate")
        return generateSequence(start) { it.plusDays(1) }.takeWhile { it <= end }.toList()
    }
}
