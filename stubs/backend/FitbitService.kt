// Part of the backend stand-in (see BackendStub.kt): stands in for Fitbit's sign-in page
// (oauth2/authorize, with PKCE), its Web API's daily data (sleep, heart rate, activity tracker,
// active zone minutes, SpO2: FitbitApi) and the main server's Fitbit token exchange (FitbitTokenApi).
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.time.LocalDate
import java.util.TreeMap

/**
 * The Fitbit side: the sign-in page gives a code for the app's registered redirect
 * (exampleapp://fitbitAuth, which FitbitAuthView receives); the main server exchanges it, with the
 * PKCE verifier the app kept, for tokens of that Fitbit account and marks Fitbit linked. The data
 * API answers, for the account whose token a request carries, the days of a range that its tracker
 * recorded ([recordDay]), in the Fitbit Web API's shapes.
 */
class FitbitService(private val wearables: WearableService, private val accounts: AccountService, seed: SeedData) {

    val oauth = WearableOAuth("fitbit", seed)

    /** A day the tracker recorded; the sleep is the night that ends on that day. */
    private class Day(
        val steps: Int, val calories: Int, val restingHeartRate: Int, val spo2: Double, val activeZoneMinutes: Int,
        val lightSleepMinutes: Int, val deepSleepMinutes: Int, val remSleepMinutes: Int, val awakeMinutes: Int,
    )

    private val days = HashMap<Long, TreeMap<LocalDate, Day>>()

    fun register(stub: BackendStub) {
        stub.route("GET", "/oauth2/authorize") { call -> oauth.authorizePage(call, pkce = true) }
        stub.route("POST", "/api/fitbit/get-token") { call ->
            val user = accounts.requireUser(call)
            val tokens = oauth.exchange(user, call.requireString("code"), call.requireString("codeVerifier"))
            wearables.link(user, "fitbit")
            StubReply(tokens, null)
        }
        stub.route("POST", "/api/fitbit/refresh-token") { call ->
            accounts.requireUser(call)
            StubReply(oauth.refresh(call.requireString("token")), null)
        }
        stub.route("GET", "/1.2/user/{uid}/sleep/date/{start}/{end}.json") { call ->
            val list = reply(call) { date, day ->
                val asleep = day.lightSleepMinutes + day.deepSleepMinutes + day.remSleepMinutes
                buildJsonObject {
                    put("logId", date.toEpochDay())
                    put("dateOfSleep", date.toString())
                    put("type", "stages")
                    put("logType", "auto_detected")
                    put("isMainSleep", true)
                    put("minutesAsleep", asleep)
                    put("minutesAwake", day.awakeMinutes)
                    put("timeInBed", asleep + day.awakeMinutes)
                    put("duration", (asleep + day.awakeMinutes) * 60_000L)
                    putJsonObject("levels") {
                        putJsonArray("data") {
                            val stages = listOf("wake" to day.awakeMinutes, "light" to day.lightSleepMinutes, "deep" to day.deepSleepMinutes, "rem" to day.remSleepMinutes)
                            for ((level, minutes) in stages) add(buildJsonObject { put("level", level); put("seconds", minutes * 60) })
                        }
                    }
                }
            }
            StubReply(body = buildJsonObject { put("sleep", list) }.toString())
        }
        stub.route("GET", "/1/user/{uid}/activities/heart/date/{start}/{end}.json") { call ->
            val list = reply(call) { date, day ->
                buildJsonObject {
                    put("dateTime", date.toString())
                    putJsonObject("value") { put("restingHeartRate", day.restingHeartRate); putJsonArray("heartRateZones") {} }
                }
            }
            StubReply(body = buildJsonObject { put("activities-heart", list) }.toString())
        }
        stub.route("GET", "/1/user/{uid}/activities/tracker/{activity}/date/{start}/{end}/{detail}.json") { call ->
            val activity = call.path.split('/')[6]
            if (activity != "steps" && activity != "calories") throw StubHttpError(400, "Unknown resource $activity")
            val list = reply(call) { date, day ->
                buildJsonObject {
                    put("dateTime", date.toString())
                    put("value", (if (activity == "steps") day.steps else day.calories).toString())
                }
            }
            StubReply(body = buildJsonObject { put("activities-tracker-$activity", list) }.toString())
        }
        stub.route("GET", "/1/user/{uid}/activities/active-zone-minutes/date/{start}/{end}.json") { call ->
            val list = reply(call) { date, day ->
                buildJsonObject {
                    put("dateTime", date.toString())
                    putJsonObject("value") { put("activeZoneMinutes", day.activeZoneMinutes) }
                }
            }
            StubReply(body = buildJsonObject { put("activities-active-zone-minutes", list) }.toString())
        }
        stub.route("GET", "/1/user/{uid}/spo2/date/{start}/{end}.json") { call ->
            val list = reply(call) { date, day ->
                buildJsonObject {
                    put("dateTime", date.toString())
                    putJsonObject("value") { put("avg", day.spo2); put("min", day.spo2 - 2); put("max", day.spo2 + 1) }
                }
            }
            StubReply(body = list.toString())
        }
    }

    /** The tracker of the Fitbit account the user with this mobile or e-mail linked records [day]. */
    fun recordDay(
        phoneOrEmail: String,
        day: LocalDate,
        steps: Int,
        calories: Int,
        restingHeartRate: Int,
        spo2: Double,
        activeZoneMinutes: Int,
        lightSleepMinutes: Int,
        deepSleepMinutes: Int,
        remSleepMinutes: Int,
        awakeMinutes: Int,
    ) {
        val member = oauth.linkedMember(wearables.userId(phoneOrEmail))
            ?: throw IllegalStateException("$phoneOrEmail has linked no Fitbit account")
        days.getOrPut(member) { TreeMap() }[day] = Day(
            steps, calories, restingHeartRate, spo2, activeZoneMinutes,
            lightSleepMinutes, deepSleepMinutes, remSleepMinutes, awakeMinutes,
        )
    }

    /**
     * The recorded days from the start to the end date of the path (the two segments after `date`),
     * each as [entry] makes it, for the token's account, which the path's user id must name ("-"
     * for the token's own).
     */
    private fun reply(call: StubCall, entry: (LocalDate, Day) -> JsonElement): JsonArray {
        val member = oauth.member(call)
        val segments = call.path.split('/')
        if (segments[3] != "-" && segments[3] != member.toString()) throw StubHttpError(403, "Access to another user's data is not allowed")
        val at = segments.indexOf("date") + 1
        val start = day(segments[at])
        val end = day(segments[at + 1].removeSuffix(".json"))
        if (end.isBefore(start)) throw StubHttpError(400, "The end date is before the start date")
        val recorded = days[member]?.subMap(start, true, end, true).orEmpty()
        return buildJsonArray { for ((date, day) in recorded) add(entry(date, day)) }
    }

    private fun day(text: String): LocalDate = try {
        LocalDate.parse(text)
    } catch (e: Exception) {
        throw StubHttpError(400, "Invalid date $text")
    }
}
