// Part of the backend stand-in (see BackendStub.kt): stands in for the Whoop servers (sign-in page
// at oauth/oauth2/auth, data API under developer/v1/: cycle, recovery, activity/sleep,
// activity/workout) and the main server's Whoop token exchange (WhoopTokenApi).
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * The Whoop side: what each Whoop account's band recorded (cycles, recoveries, sleeps, workouts, in
 * the Whoop API's shapes) and the records of a time range for the account whose token a request
 * carries. [recordDay] is the band recording a day for the Whoop account a user linked.
 */
class WhoopService(private val wearables: WearableService, private val accounts: AccountService, seed: SeedData) {

    val oauth = WearableOAuth("whoop", seed)

    private val records = HashMap<Long, HashMap<String, MutableList<JsonObject>>>()
    private var lastId = 1000L

    fun register(stub: BackendStub) {
        stub.route("GET", "/oauth/oauth2/auth") { call -> oauth.authorizePage(call, pkce = false) }
        stub.route("POST", "/api/whoop/get-token") { call ->
            val user = accounts.requireUser(call)
            val tokens = oauth.exchange(user, call.requireString("code"), null)
            wearables.link(user, "whoop")
            StubReply(tokens, null)
        }
        stub.route("POST", "/api/whoop/refresh-token") { call ->
            accounts.requireUser(call)
            StubReply(oauth.refresh(call.requireString("token")), null)
        }
        for (collection in listOf(CYCLE, RECOVERY, SLEEP, WORKOUT)) {
            stub.route("GET", "/developer/v1/$collection") { call -> list(call, collection) }
        }
    }

    /**
     * The band records the night before [day] and the day itself for the Whoop account the user
     * with this mobile or e-mail linked (times at +04:00): a sleep ending at 07:00 with these stage
     * minutes (or ending now, for a day whose 07:00 is still ahead), the recovery scored at its end, the
     * day's cycle, and a workout at 18:00.
     */
    fun recordDay(
        phoneOrEmail: String,
        day: LocalDate,
        recoveryScore: Double,
        restingHeartRate: Double,
        spo2: Double,
        lightSleepMinutes: Long,
        deepSleepMinutes: Long,
        remSleepMinutes: Long,
        awakeMinutes: Long,
        strain: Double,
        workoutMinutes: Long,
        workoutKilojoule: Double,
    ) {
        val member = oauth.linkedMember(wearables.userId(phoneOrEmail))
            ?: throw IllegalStateException("$phoneOrEmail has linked no Whoop account")
        val zone = ZoneOffset.ofHours(4)
        val inBed = lightSleepMinutes + deepSleepMinutes + remSleepMinutes + awakeMinutes
        val now = OffsetDateTime.now(zone)
        // A day whose 07:00 is still ahead (today, early) wakes now: the band holds nothing later than the clock.
        val wake = minOf(day.atTime(7, 0).atOffset(zone), now)
        val sleepStart = wake.minusMinutes(inBed)
        val sleepId = ++lastId
        val cycleId = ++lastId
        val cycleEnd = day.plusDays(1).atStartOfDay().atOffset(zone)
        add(member, SLEEP, buildJsonObject {
            put("id", sleepId)
            put("user_id", member)
            put("created_at", time(wake))
            put("updated_at", time(wake))
            put("start", time(sleepStart))
            put("end", time(wake))
            put("timezone_offset", "+04:00")
            put("nap", false)
            put("score_state", "SCORED")
            putJsonObject("score") {
                putJsonObject("stage_summary") {
                    put("total_in_bed_time_milli", inBed * MINUTE)
                    put("total_awake_time_milli", awakeMinutes * MINUTE)
                    put("total_no_data_time_milli", 0)
                    put("total_light_sleep_time_milli", lightSleepMinutes * MINUTE)
                    put("total_slow_wave_sleep_time_milli", deepSleepMinutes * MINUTE)
                    put("total_rem_sleep_time_milli", remSleepMinutes * MINUTE)
                    put("sleep_cycle_count", (inBed - awakeMinutes) / 90)
                    put("disturbance_count", 0)
                }
                putJsonObject("sleep_needed") {
                    put("baseline_milli", 480 * MINUTE)
                    put("need_from_sleep_debt_milli", 0)
                    put("need_from_recent_strain_milli", 0)
                    put("need_from_recent_nap_milli", 0)
                }
                put("respiratory_rate", 15.0)
                put("sleep_performance_percentage", Math.round((inBed - awakeMinutes) * 100.0 / 480).coerceAtMost(100).toDouble())
                put("sleep_consistency_percentage", JsonNull)
                put("sleep_efficiency_percentage", Math.round((inBed - awakeMinutes) * 1000.0 / inBed) / 10.0)
            }
        })
        add(member, RECOVERY, buildJsonObject {
            put("cycle_id", cycleId)
            put("sleep_id", sleepId)
            put("user_id", member)
            put("created_at", time(wake))
            put("updated_at", time(wake))
            put("score_state", "SCORED")
            putJsonObject("score") {
                put("user_calibrating", false)
                put("recovery_score", recoveryScore)
                put("resting_heart_rate", restingHeartRate)
                // HRV and skin temperature are fixed at 0.0 here, whereas Whoop reports them from
                // the band's measurements.
                put("hrv_rmssd_milli", 0.0)
                put("spo2_percentage", spo2)
                put("skin_temp_celsius", 0.0)
            }
        })
        add(member, CYCLE, buildJsonObject {
            put("id", cycleId)
            put("user_id", member)
            put("created_at", time(sleepStart))
            put("updated_at", time(if (cycleEnd.isAfter(now)) now else cycleEnd))
            put("start", time(sleepStart))
            put("end", if (cycleEnd.isAfter(now)) null else time(cycleEnd))
            put("timezone_offset", "+04:00")
            put("score_state", "SCORED")
            putJsonObject("score") {
                put("strain", strain)
                put("kilojoule", workoutKilojoule)
                put("average_heart_rate", restingHeartRate.toInt())
                put("max_heart_rate", restingHeartRate.toInt())
            }
        })
        val workoutStart = day.atTime(18, 0).atOffset(zone)
        add(member, WORKOUT, buildJsonObject {
            put("id", ++lastId)
            put("user_id", member)
            put("created_at", time(workoutStart.plusMinutes(workoutMinutes)))
            put("updated_at", time(workoutStart.plusMinutes(workoutMinutes)))
            put("start", time(workoutStart))
            put("end", time(workoutStart.plusMinutes(workoutMinutes)))
            put("timezone_offset", "+04:00")
            put("sport_id", 0)
            put("score_state", "SCORED")
            putJsonObject("score") {
                put("strain", strain)
                put("average_heart_rate", restingHeartRate.toInt())
                put("max_heart_rate", restingHeartRate.toInt())
                put("kilojoule", workoutKilojoule)
                put("percent_recorded", 100.0)
                put("distance_meter", 0.0)
                put("altitude_gain_meter", 0.0)
                put("altitude_change_meter", 0.0)
                putJsonObject("zone_duration") {
                    put("zone_zero_milli", 0)
                    put("zone_one_milli", 0)
                    put("zone_two_milli", workoutMinutes * MINUTE)
                    put("zone_three_milli", 0)
                    put("zone_four_milli", 0)
                    put("zone_five_milli", 0)
                }
            }
        })
    }

    /** The account's records of [collection] whose start (recoveries: creation) lies in [start, end]. */
    private fun list(call: StubCall, collection: String): StubReply {
        // Any unexpired access token opens every collection here, whatever scope it was granted,
        // whereas Whoop requires the matching read scope for each collection.
        val member = oauth.member(call)
        val start = call.query["start"]?.let(::parse)
        val end = call.query["end"]?.let(::parse)
        val key = if (collection == RECOVERY) "created_at" else "start"
        val found = records[member]?.get(collection).orEmpty().filter { record ->
            val at = parse(record.getValue(key).jsonPrimitive.content)
            (start == null || !at.isBefore(start)) && (end == null || !at.isAfter(end))
        }
        // Every matching record comes back in one page with next_token always null, and any limit
        // or nextToken query is ignored; the Whoop API pages these collections, with at most 25
        // records a page.
        val body = buildJsonObject {
            put("records", JsonArray(found))
            put("next_token", JsonNull)
        }
        return StubReply(body = body.toString())
    }

    private fun add(member: Long, collection: String, record: JsonObject) {
        records.getOrPut(member) { HashMap() }.getOrPut(collection) { mutableListOf() }.add(record)
    }

    private fun parse(text: String): OffsetDateTime = try {
        OffsetDateTime.parse(text)
    } catch (e: Exception) {
        throw StubHttpError(400, "Invalid date-time $text")
    }

    private fun time(at: OffsetDateTime): String = at.format(FORMAT)

    private companion object {
        const val CYCLE = "cycle"
        const val RECOVERY = "recovery"
        const val SLEEP = "activity/sleep"
        const val WORKOUT = "activity/workout"
        const val MINUTE = 60_000L
        val FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
    }
}
