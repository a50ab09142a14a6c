// Part of the backend stand-in (see BackendStub.kt): stands in for what the main server gives the
// home dashboard (HealthDataApi: get-activity-info, get-monthly-overview; get-challenges and
// get-leaderboards are in ChallengeService; MoodAssessmentApi: get-notify, create-mood), worked out from the readings
// the user synced (WearableService) and the daily goals in seed.json.
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.time.LocalDate
import java.time.YearMonth

/**
 * The home widgets' figures: per metric, the synced value of each day (the reading types the app
 * sends: steps 1, calories 2, sleep 3 in hours, recovery 6, strain 13)
 * against the seed's `dailyGoals` (challenges and leaderboards: ChallengeService; fit coins:
 * WalletService). The
 * mood check-in asks once a day with the seed's `moods` until the user answers; the answers are kept.
 * The challenges the user completed are announced from [challenges].
 */
class HomeService(
    private val accounts: AccountService,
    private val wearables: WearableService,
    private val seed: SeedData,
    private val challenges: ChallengeService,
) {

    private val daily = DailyMetrics(wearables, seed)
    private val metrics = daily.metrics

    /** Per user id, the moods answered: day → mood id. */
    private val moods = HashMap<String, MutableMap<String, Int>>()

    fun register(stub: BackendStub) {
        stub.route("GET", "/api/health-data/get-activity-info", ::activityInfo)
        stub.route("GET", "/api/health-data/get-monthly-overview", ::monthlyOverview)
        stub.route("GET", "/api/mood-assessment/get-notify", ::notify)
        stub.route("POST", "/api/mood-assessment/create-mood", ::createMood)
    }

    /** The mood ids [phoneOrEmail] answered, by day. */
    fun moodsOf(phoneOrEmail: String): Map<String, Int> = moods[wearables.userId(phoneOrEmail)].orEmpty()

    private fun values(user: StubUser, metric: String) = daily.values(user, metric)

    private fun goal(metric: String): Double = daily.goal(metric)

    /** WidgetActivityResponse: today's value and goal, then the week, month and year graphs. */
    private fun activityInfo(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val metric = call.query["type"] ?: throw StubHttpError(400, "type is required")
        val values = values(user, metric)
        val today = LocalDate.now()
        fun daily(days: Int) = (days - 1 downTo 0).map { today.minusDays(it.toLong()) }.map { it.toString() to (values[it] ?: 0.0) }
        val year = (11 downTo 0).map { YearMonth.from(today).minusMonths(it.toLong()) }.map { month ->
            month.atDay(1).toString() to values.filterKeys { YearMonth.from(it) == month }.values.sum()
        }
        return StubReply(buildJsonObject {
            put("today", buildJsonObject {
                put("date", today.toString())
                put("target", goal(metric))
                put("achieved", values[today] ?: 0.0)
            })
            put("week", graph(daily(7)))
            put("month", graph(daily(today.lengthOfMonth())))
            put("year", graph(year))
        })
    }

    private fun graph(points: List<Pair<String, Double>>): JsonObject = buildJsonObject {
        put("average", if (points.isEmpty()) 0.0 else points.sumOf { it.second } / points.size)
        put("graph", buildJsonArray {
            points.forEach { (date, count) -> add(buildJsonObject { put("date", date); put("count", count) }) }
        })
    }

    /** WidgetSnapshotResponse: the totals of startDate..endDate, each as a share of its goals, and the days. */
    private fun monthlyOverview(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val start = call.date("startDate")
        val end = call.date("endDate")
        if (end < start) throw StubHttpError(400, "endDate is before startDate")
        val days = generateSequence(start) { it.plusDays(1) }.takeWhile { it <= end }.toList()
        val values = metrics.keys.associateWith { values(user, it) }
        fun total(metric: String) = days.sumOf { values.getValue(metric)[it] ?: 0.0 }
        fun share(metric: String) = percent(total(metric), goal(metric) * days.size)
        val fitbitShare = listOf("steps", "calories", "sleep").map(::share).average()
        val whoopShare = listOf("recovery", "strain", "sleep").map(::share).average()
        return StubReply(buildJsonObject {
            put("monthlyOverview", buildJsonObject {
                put("totalSteps", total("steps"))
                put("totalCalories", total("calories"))
                put("totalSleep", total("sleep"))
                put("totalRecovery", total("recovery"))
                put("totalStrain", total("strain"))
                put("totalPercentage", fitbitShare)
                put("totalWhoopPercentage", whoopShare)
                put("stepsPercentage", share("steps"))
                put("caloriesPercentage", share("calories"))
                put("sleepPercentage", share("sleep"))
                put("recoveryPercentage", share("recovery"))
                put("strainPercentage", share("strain"))
                put("graph", buildJsonArray {
                    days.forEach { day ->
                        fun value(metric: String) = values.getValue(metric)[day] ?: 0.0
                        fun dayShare(metric: String) = percent(value(metric), goal(metric))
                        add(buildJsonObject {
                            put("date", day.toString())
                            put("stepsTarget", goal("steps"))
                            put("calTarget", goal("calories"))
                            put("sleepTarget", goal("sleep"))
                            put("recoveryTarget", goal("recovery"))
                            put("strainTarget", goal("strain"))
                            put("data", buildJsonObject {
                                metrics.keys.forEach { put(it, value(it)) }
                                put("percentage", listOf("steps", "calories", "sleep").map(::dayShare).average())
                                put("whoopPercentage", listOf("recovery", "strain", "sleep").map(::dayShare).average())
                                metrics.keys.forEach { put("percentage_$it", dayShare(it)) }
                            })
                        })
                    }
                })
            })
        })
    }

    /**
     * GetNotifyResponse: the seed's moods until the user answers today, the challenges assigned to
     * the user, the completed challenges to announce and the next cycles of the continuous ones.
     */
    private fun notify(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val answered = moods[user.id].orEmpty().containsKey(LocalDate.now().toString())
        return StubReply(buildJsonObject {
            put("mood", if (answered) JsonArray(emptyList()) else JsonArray(seed.list("moods")))
            put("assignedChallengesNotification", JsonArray(challenges.assignedNotices(user)))
            put("completedChallengesNotification", JsonArray(challenges.completionNotices(user)))
            put("nextContinousChallengeJoinNotification", JsonArray(challenges.nextNotices(user)))
        })
    }

    /** CreateMoodNetworkRequest: keeps the answer for today. */
    private fun createMood(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val id = call.field("moodTypeId")?.content?.toIntOrNull() ?: throw StubHttpError(400, "moodTypeId is required")
        val mood = seed.find("moods", "id", id.toString()) ?: throw StubHttpError(400, "Unknown mood $id")
        moods.getOrPut(user.id) { HashMap() }[LocalDate.now().toString()] = id
        return StubReply(mood, "Mood saved")
    }
}
