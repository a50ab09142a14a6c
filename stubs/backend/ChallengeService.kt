// Part of the backend stand-in (see BackendStub.kt): stands in for the main server's challenges
// (ChallengesApi: active-challenge, recommended-challenge, join-challenge, challenge-details,
// history-challenge; HealthDataApi: get-challenges, get-leaderboards for the home widgets;
// MoodAssessmentApi join-challenge for the home's next-cycle offer).
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.UUID

/**
 * Serves the seed's `challenges` as recommendations and keeps what each user joins. A joined
 * challenge runs from the day it is joined for the challenge's duration; each day counts when the
 * user's synced reading of the challenge's type reaches its target. Once its last day is past it is
 * completed and its coins (the daily coins for every day that counted) go to the user's wallet.
 */
class ChallengeService(
    private val accounts: AccountService,
    wearables: WearableService,
    private val wallets: WalletService,
    private val seed: SeedData,
) {

    /** One challenge a user joined: the seed's challenge, its cycle and its days. */
    class Joined(
        val id: String,
        val user: StubUser,
        val challenge: JsonObject,
        val cycle: Int,
        val start: LocalDate,
    ) {
        val challengeId: String get() = challenge.string("challengeId")
        val type: String get() = challenge.string("type")
        val target: Double get() = challenge.string("target").toDouble()
        val duration: Int get() = challenge.string("challengeDuration").toInt()
        val end: LocalDate get() = start.plusDays(duration - 1L)

        /** Whether its coins were credited (once, when it completed). */
        var awarded = false

        /** The day the home was first told it completed (get-notify); null until then. */
        var announced: LocalDate? = null
    }

    private val daily = DailyMetrics(wearables, seed)

    /** Every joined challenge, in the order joined. */
    private val joined = mutableListOf<Joined>()

    fun register(stub: BackendStub) {
        stub.route("GET", "/api/challenge/active-challenge") { call -> StubReply(active(accounts.requireUser(call)), null) }
        stub.route("GET", "/api/challenge/recommended-challenge") { call ->
            val mine = ongoing(accounts.requireUser(call)).map { it.challengeId }
            StubReply(JsonArray(seed.list("challenges").filter { it.string("challengeId") !in mine }), null)
        }
        stub.route("POST", "/api/challenge/join-challenge") { call ->
            val user = accounts.requireUser(call)
            val entry = join(user, call.requireString("challengeId"), LocalDate.now())
            StubReply(joinJson(entry), "You have joined the challenge")
        }
        // The home's offer of a continuous challenge's next cycle joins through the mood API.
        stub.route("POST", "/api/mood-assessment/join-challenge") { call ->
            StubReply(joinJson(join(accounts.requireUser(call), call.requireString("challengeId"), LocalDate.now())), "You have joined the challenge")
        }
        stub.route("POST", "/api/challenge/challenge-details") { call -> details(call) }
        stub.route("GET", "/api/challenge/history-challenge") { call ->
            StubReply(JsonArray(completed(accounts.requireUser(call)).map(::completedJson)), null)
        }
        stub.route("GET", "/api/health-data/get-challenges") { call ->
            StubReply(JsonArray(ongoing(accounts.requireUser(call)).map { entry ->
                buildJsonObject {
                    put("challenge", ongoingJson(entry))
                    put("graph", JsonArray(daysSoFar(entry).map { day ->
                        buildJsonObject {
                            put("date", day.toString())
                            put("count", value(entry, day))
                        }
                    }))
                }
            }), null)
        }
        stub.route("GET", "/api/health-data/get-leaderboards") { call ->
            StubReply(JsonArray(ongoing(accounts.requireUser(call)).map { entry ->
                val ranked = ranked(entry)
                buildJsonObject {
                    put("user", rankJson(entry, ranked.indexOf(entry) + 1))
                    put("challenge", topJson(entry))
                    put("leaderBoard", JsonArray(ranked.mapIndexed { index, it -> rankJson(it, index + 1) }))
                }
            }), null)
        }
    }

    /**
     * [user] joins the seed challenge [challengeId] from [start] (today when joined in the app);
     * 400 when there is no such challenge or the user is in it already.
     */
    fun join(user: StubUser, challengeId: String, start: LocalDate): Joined = synchronized(joined) {
        val challenge = seed.find("challenges", "challengeId", challengeId)
            ?: throw StubHttpError(400, "Unknown challenge")
        if (ongoing(user).any { it.challengeId == challengeId }) {
            throw StubHttpError(400, "You have already joined this challenge")
        }
        val cycle = joined.count { it.user.id == user.id && it.challengeId == challengeId } + 1
        Joined(UUID.randomUUID().toString(), user, challenge, cycle, start).also { joined += it }
    }

    /** [join] for the account of this mobile or e-mail (a test's user that joined on [start]). */
    fun join(phoneOrEmail: String, challengeId: String, start: LocalDate): Joined =
        join(accounts.find(phoneOrEmail) ?: throw StubHttpError(404, "No account $phoneOrEmail"), challengeId, start)

    /** The day the home first announced each assigned challenge (by [Joined.id]); null until then. */
    private val assignedOn = HashMap<String, LocalDate?>()

    /**
     * An organiser assigns the seed challenge [challengeId] to the account of this mobile or
     * e-mail: the user is joined to it from today and the home announces it ([assignedNotices]).
     */
    fun assign(phoneOrEmail: String, challengeId: String): Joined = synchronized(joined) {
        join(phoneOrEmail, challengeId, LocalDate.now()).also { assignedOn[it.id] = null }
    }

    /**
     * get-notify's assignedChallengesNotification: [user]'s assigned challenges, announced on the
     * day the home first asks after them (as [completionNotices]), as AssignedChallengeResponse.
     */
    fun assignedNotices(user: StubUser): List<JsonObject> = synchronized(joined) {
        val today = LocalDate.now()
        joined.filter { it.user.id == user.id && it.id in assignedOn && assignedOn[it.id].let { day -> day == null || day == today } }.map { entry ->
            assignedOn[entry.id] = today
            buildJsonObject {
                put("challengeTypeId", entry.type)
                put("ar_challenge_name", null as String?)
                put("challenge_name", entry.challenge.string("title"))
                put("startDate", entry.start.toString())
                put("endDate", entry.end.toString())
                put("challengeType", entry.type)
                put("threshold", entry.target.toInt())
                put("arDescription", null as String?)
                put("description", entry.challenge.string("description"))
                put("totalPotentialFitcoins", entry.duration * entry.challenge.string("dailyMelreTia").toInt())
                put("totalUserAssigned", joined.count { it.id in assignedOn && it.challengeId == entry.challengeId && it.cycle == entry.cycle })
            }
        }
    }

    /** The challenges [user] is in now. */
    fun ongoing(user: StubUser): List<Joined> = synchronized(joined) {
        joined.filter { it.user.id == user.id && !it.end.isBefore(LocalDate.now()) }
    }

    /** The challenges [user] finished, newest first; their coins are credited on the first look. */
    fun completed(user: StubUser): List<Joined> = synchronized(joined) {
        val done = joined.filter { it.user.id == user.id && it.end.isBefore(LocalDate.now()) }
        done.filter { !it.awarded }.forEach { award(it) }
        done.sortedByDescending { it.end }
    }

    /**
     * MoodAssessmentApi get-notify's completedChallengesNotification: [user]'s completed challenges
     * not yet announced, as CompletedChallengeResponse. The app has no call to acknowledge one, so
     * a completion is announced on the day the home first asks after it (every ask of that day, the
     * home asks several times on opening) and not after that day.
     */
    fun completionNotices(user: StubUser): List<JsonObject> = synchronized(joined) {
        val today = LocalDate.now()
        completed(user).filter { it.announced == null || it.announced == today }.map { entry ->
            entry.announced = today
            val ranked = ranked(entry)
            buildJsonObject {
                put("rank", (ranked.indexOf(entry) + 1).toString())
                put("challengeId", entry.challengeId)
                put("title", entry.challenge.string("title"))
                put("description", entry.challenge.string("description"))
                put("frequencyTypeId", "1")
                put("userName", entry.user.fullName)
                put("imageUrl", null as String?)
                put("challengeType", entry.type)
                put("frequencyType", "Daily")
                put("target", entry.target.toInt())
                put("achieved", average(entry).toInt())
                put("todayAchieved", value(entry, today).toInt())
                put("melreTiaEarned", daysReached(entry) * entry.challenge.string("dailyMelreTia").toInt())
                put("isActiveChallenge", 0)
                put("endDate", entry.end.toString())
            }
        }
    }

    /**
     * get-notify's nextContinousChallengeJoinNotification: of the completions announced today
     * ([completionNotices]), the continuous ones, offering their next cycle; it can be joined while
     * the user is not in that challenge again already.
     */
    fun nextNotices(user: StubUser): List<JsonObject> = synchronized(joined) {
        val today = LocalDate.now()
        val mine = ongoing(user).map { it.challengeId }
        completed(user).filter { it.announced == today && it.challenge.string("isContinuos").toBoolean() }.map { entry ->
            buildJsonObject {
                put("rank", (ranked(entry).indexOf(entry) + 1).toString())
                put("continousChallengeLevelCycle", entry.cycle)
                put("challengeId", entry.challengeId)
                put("challengeTypeId", entry.type)
                put("isContinuos", true)
                put("melreTiaEarned", daysReached(entry) * entry.challenge.string("dailyMelreTia").toInt())
                put("title", entry.challenge.string("title"))
                put("description", entry.challenge.string("description"))
                put("userId", user.id)
                put("userName", user.fullName)
                put("nickName", user.nickName)
                put("imageUrl", null as String?)
                put("challengeType", entry.type)
                put("target", entry.target.toInt())
                put("achieved", average(entry).toInt())
                put("startDate", entry.start.toString())
                put("endDate", entry.end.toString())
                put("message", "Cycle ${entry.cycle + 1} starts today.")
                put("canJoinNextChallenge", entry.challengeId !in mine)
            }
        }
    }

    private fun award(entry: Joined) {
        entry.awarded = true
        val coins = daysReached(entry) * entry.challenge.string("dailyMelreTia").toInt()
        wallets.earn(
            entry.user.id,
            WalletService.Entry(coins, entry.end, "FITCHALLENGE", entry.challengeId, entry.challenge.string("title"), entry.type, average(entry), entry.target)
        )
    }

    /** ActiveChallengeModel: the ongoing and completed challenges and today's coins. */
    private fun active(user: StubUser): JsonObject {
        val mine = ongoing(user)
        val today = LocalDate.now()
        val earnedToday = mine.filter { value(it, today) >= it.target }
        return buildJsonObject {
            put("dailyProgressTotalPotentialFitcoins", mine.sumOf { it.challenge.string("dailyMelreTia").toInt() })
            put("dailyProgressFitcoinsEarned", earnedToday.sumOf { it.challenge.string("dailyMelreTia").toInt() })
            put("streak", streak(user))
            put("ongoing", JsonArray(mine.map(::ongoingJson)))
            put("completed", JsonArray(completed(user).map(::completedJson)))
            put("isJoinEnable", mine.isEmpty())
        }
    }

    /** Days in a row, up to today, on which one of the user's challenges reached its target. */
    private fun streak(user: StubUser): Int {
        val mine = synchronized(joined) { joined.filter { it.user.id == user.id } }
        var day = LocalDate.now()
        var count = 0
        while (mine.any { !day.isBefore(it.start) && !day.isAfter(it.end) && value(it, day) >= it.target }) {
            count++
            day = day.minusDays(1)
        }
        return count
    }

    /** LeaderBoardRequest → ChallengeDetailsResponse: the user's standing and everyone's in it. */
    private fun details(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val challengeId = call.requireString("challengeId")
        val cycle = call.int("challengeCycle") ?: 1
        val entry = synchronized(joined) {
            joined.lastOrNull { it.user.id == user.id && it.challengeId == challengeId && it.cycle == cycle }
                ?: joined.lastOrNull { it.user.id == user.id && it.challengeId == challengeId }
        } ?: throw StubHttpError(404, "You have not joined this challenge")
        val ranked = ranked(entry)
        val records = ranked.mapIndexed { index, it -> rankJson(it, index + 1) }
        return StubReply(buildJsonObject {
            put("user", records[ranked.indexOf(entry)])
            put("result", buildJsonObject {
                put("challenge", topJson(entry))
                put("records", JsonArray(records))
            })
        }, null)
    }

    /** Everyone in the same cycle of [entry]'s challenge, best daily average first. */
    private fun ranked(entry: Joined): List<Joined> =
        synchronized(joined) { joined.filter { it.challengeId == entry.challengeId && it.cycle == entry.cycle } }
            .sortedByDescending { average(it) }

    /** ChallengeTopDetailDto. */
    private fun topJson(entry: Joined): JsonObject = buildJsonObject {
        put("challengeId", entry.challengeId)
        put("title", entry.challenge.string("title"))
        put("frequencyTypeId", null as String?)
        put("challengeType", entry.type)
        put("startdate", entry.start.toString())
        put("endDate", entry.end.toString())
        put("threshold", entry.target)
    }

    /** The synced value of the challenge's type on [day] (0 without a reading). */
    private fun value(entry: Joined, day: LocalDate): Double =
        if (entry.type in daily.metrics) daily.values(entry.user, entry.type)[day] ?: 0.0 else 0.0

    /** The days of the challenge so far, up to today. */
    private fun daysSoFar(entry: Joined): List<LocalDate> {
        val last = minOf(entry.end, LocalDate.now())
        return generateSequence(entry.start) { it.plusDays(1) }.takeWhile { !it.isAfter(last) }.toList()
    }

    private fun daysReached(entry: Joined): Int = daysSoFar(entry).count { value(entry, it) >= entry.target }

    /** The daily value averaged over the challenge's days so far. */
    private fun average(entry: Joined): Double {
        val days = daysSoFar(entry)
        return if (days.isEmpty()) 0.0 else days.sumOf { value(entry, it) } / days.size
    }

    /** OnGoingChallengeResponse; achieved is today's value. */
    private fun ongoingJson(entry: Joined): JsonObject = buildJsonObject {
        put("challengeId", entry.challengeId)
        put("title", entry.challenge.string("title"))
        put("description", entry.challenge.string("description"))
        put("challengeType", entry.type)
        put("continousChallengeLevelCycle", entry.cycle)
        put("startDate", entry.start.toString())
        put("endDate", entry.end.toString())
        put("achieved", value(entry, LocalDate.now()))
        put("target", entry.target)
    }

    /** CompletedChallengeResponse. */
    private fun completedJson(entry: Joined): JsonObject = buildJsonObject {
        put("challengeId", entry.challengeId)
        put("continousChallengeLevelCycle", entry.cycle)
        put("isContinuos", entry.challenge.string("isContinuos").toBoolean())
        put("target", entry.target)
        put("title", entry.challenge.string("title"))
        put("description", entry.challenge.string("description"))
        put("challengeType", entry.type)
        put("frequencyType", "Daily")
        put("startDate", entry.start.toString())
        put("endDate", entry.end.toString())
        put("frequencyTypeId", null as String?)
        put("count", daysReached(entry))
        put("achieved", average(entry))
        put("totalFitcoins", daysReached(entry) * entry.challenge.string("dailyMelreTia").toInt())
    }

    /** UserRankDto of one participant. */
    private fun rankJson(entry: Joined, rank: Int): JsonObject = buildJsonObject {
        put("rank", rank.toString())
        put("melreTiaEarned", daysReached(entry) * entry.challenge.string("dailyMelreTia").toInt())
        put("isContinuos", entry.challenge.string("isContinuos").toBoolean())
        put("challengeId", entry.challengeId)
        put("title", entry.challenge.string("title"))
        put("description", entry.challenge.string("description"))
        put("userId", entry.user.id)
        put("userName", entry.user.fullName)
        put("nickName", entry.user.nickName)
        put("challengeType", entry.type)
        put("frequencyType", "Daily")
        put("target", entry.target)
        put("achieved", average(entry))
        put("startDate", entry.start.toString())
        put("endDate", entry.end.toString())
        put("isActiveChallenge", if (entry.end.isBefore(LocalDate.now())) 0 else 1)
        put("continousChallengeLevelCycle", entry.cycle)
    }

    /** JoinChallengeResponse. */
    private fun joinJson(entry: Joined): JsonObject = buildJsonObject {
        val now = LocalDateTime.now().toString()
        put("id", entry.id)
        put("challengeId", entry.challengeId)
        put("userId", entry.user.id)
        put("hasJoined", true)
        put("isActive", true)
        put("updatedAt", now)
        put("createdAt", now)
        put("continousChallengeAssignId", null as String?)
        put("startDate", entry.start.toString())
        put("endDate", entry.end.toString())
        put("target", entry.target.toInt())
        put("continousChallengeLevelCycle", entry.cycle)
        put("updatedBy", null as String?)
    }

    private companion object {
        fun JsonObject.string(name: String): String =
            (get(name) as? JsonPrimitive)?.content ?: throw StubHttpError(500, "Seed challenge without $name")
    }
}
