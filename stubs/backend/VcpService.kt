// Part of the backend stand-in (see BackendStub.kt): stands in for the telehealth API (the VCP,
// `vcp-v2/api/...`, api2/*.kt): the clinical reporting menu, specialities, facilities, physicians
// with their slots, and each user's appointments. The fixed lists lie under "vcp" in seed.json.
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Serves the telehealth endpoints the app's Retrofit interfaces declare. A physician offers a slot
 * at each of its seeded times on every day asked for; a slot is taken once booked, so it is no
 * longer offered and can't be booked again. Appointments and liked physicians are kept per user.
 */
class VcpService(private val accounts: AccountService, seed: SeedData) {

    private val vcp: JsonObject = seed.obj("vcp") ?: JsonObject(emptyMap())

    private val menu = vcp.list("clinicalReportingMenu")
    private val specialities = vcp.list("specialities")
    private val facilities = vcp.list("facilities")
    private val physicians = vcp.list("physicians")

    /** Booked slots by slot id. */
    private val takenSlots = HashSet<Long>()

    /** Every appointment made, in booking order. */
    private val appointments = ArrayList<Appointment>()

    /** Liked physician ids by user id. */
    private val liked = HashMap<String, MutableSet<Long>>()

    private var nextAppointmentId = 1000L

    /** The stand-in, whose address the icons' addresses start with. */
    private var stub: BackendStub? = null

    /** What other services add to each appointment's JSON (the video session of a teleconsultation). */
    val appointmentExtras = ArrayList<(Appointment, kotlinx.serialization.json.JsonObjectBuilder) -> Unit>()

    /** One booking of a user with a physician's slot. */
    class Appointment(
        val id: Long,
        val userId: String,
        val physician: JsonObject,
        val slotId: Long,
        val slotHeaderId: Int,
        val slotDateTime: LocalDateTime,
        val isTeleconsultation: Boolean,
        val facilityId: Long,
        val appointmentType: String,
        val reasonForVisit: String,
        var status: String = "Confirmed",
        /** "Pending" until its payment page is completed, then "Paid". */
        var paymentStatus: String = "Pending",
    )

    fun register(stub: BackendStub) {
        this.stub = stub
        stub.route("GET", "/vcp-v2/api/lookup/clinical-reporting-menu") { StubReply(JsonArray(menu.map { withIcon(it, "icon") }), null) }
        stub.route("GET", "/$ICONS*") { call -> icon(call) }
        stub.route("POST", "/vcp-v2/api/speciality/get-specialities") { call -> getSpecialities(call) }
        stub.route("POST", "/vcp-v2/api/facility/get-facilities") { call -> getFacilities(call) }
        stub.route("POST", "/vcp-v2/api/physician/get-physicians") { call -> getPhysicians(call) }
        stub.route("POST", "/vcp-v2/api/physician/like") { call -> setLiked(call, true) }
        stub.route("POST", "/vcp-v2/api/physician/unlike") { call -> setLiked(call, false) }
        stub.route("POST", "/vcp-v2/api/appointment/get-slots") { call -> getSlots(call) }
        stub.route("POST", "/vcp-v2/api/appointment/create") { call -> create(call) }
        stub.route("POST", "/vcp-v2/api/appointment/get-appointments") { call -> getAppointments(call) }
        stub.route("POST", "/vcp-v2/api/appointment/get-appointment") { call -> getAppointment(call) }
    }

    /** The appointments the user with this id booked, in the app's shape. */
    fun appointmentsOf(userId: String): List<JsonObject> =
        appointments.filter { it.userId == userId }.map { appointmentJson(it) }

    /** The appointment with this id if the user with [userId] booked it (cancel, reschedule, review). */
    fun appointment(userId: String, id: Long): Appointment? =
        appointments.firstOrNull { it.id == id && it.userId == userId }

    /** Frees a booked slot, so it is offered again (a cancelled or rescheduled appointment's). */
    fun freeSlot(slotId: Long) {
        takenSlots -= slotId
    }

    private fun getSpecialities(call: StubCall): StubReply {
        accounts.requireUser(call)
        val page = page(call, specialities.map { withIcon(it, "specialityIcon") })
        return StubReply(buildJsonObject {
            put("specialities", JsonArray(page))
            put("totalItems", specialities.size.toString())
        }, null)
    }

    private fun getFacilities(call: StubCall): StubReply {
        accounts.requireUser(call)
        val page = page(call, facilities)
        return StubReply(buildJsonObject {
            put("facilities", JsonArray(page))
            put("totalItems", facilities.size.toString())
        }, null)
    }

    /**
     * The physicians matching the body's speciality, facility, consultation kind and "liked only";
     * each with isLiked for the caller.
     */
    private fun getPhysicians(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val likes = liked[user.id].orEmpty()
        val specialityId = call.long("specialityId")
        val facilityId = call.long("facilityId")
        val tele = call.boolean("isTeleconsultation")
        val likedOnly = call.boolean("likedOnly") == true
        val matching = physicians.filter { p ->
            (specialityId == null || specialityId == 0L || p.long("specialityId") == specialityId) &&
                (facilityId == null || facilityId == 0L || p.long("facilityId") == facilityId) &&
                (tele != true || p.bool("teleconsultation")) &&
                (!likedOnly || p.long("physicianId") in likes)
        }.map { physicianJson(it, likes) }
        return StubReply(buildJsonObject { put("results", JsonArray(page(call, matching))) }, null)
    }

    /** Likes or unlikes the body's physician for the caller. */
    private fun setLiked(call: StubCall, like: Boolean): StubReply {
        val user = accounts.requireUser(call)
        val id = call.requireString("physicianId").trim().toLongOrNull()
            ?.takeIf { id -> physicians.any { it.long("physicianId") == id } }
            ?: throw StubHttpError(404, "No such physician")
        val likes = liked.getOrPut(user.id) { HashSet() }
        if (like) likes.add(id) else likes.remove(id)
        return StubReply(JsonObject(emptyMap()), if (like) "Physician liked" else "Physician unliked")
    }

    /** The physician's free slots from startDate to endDate (days), later than now. */
    private fun getSlots(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val physician = physician(call.long("physicianId") ?: throw StubHttpError(400, "physicianId is required"))
        val start = parseDay(call.string("startDate")) ?: LocalDate.now()
        val end = parseDay(call.string("endDate")) ?: start
        if (end.isBefore(start) || start.plusDays(31).isBefore(end)) throw StubHttpError(400, "Invalid date range")
        val now = LocalDateTime.now()
        val slots = buildJsonArray {
            var day = start
            while (!day.isAfter(end)) {
                for ((index, time) in slotTimes(physician).withIndex()) {
                    val at = day.atTime(time)
                    val id = slotId(physician, day, index)
                    if (at.isAfter(now) && id !in takenSlots) {
                        add(buildJsonObject {
                            put("slotDatetime", at.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME))
                            put("slotHeaderId", physician.long("physicianId").toInt())
                            put("slotId", id.toString())
                        })
                    }
                }
                day = day.plusDays(1)
            }
        }
        return StubReply(buildJsonObject {
            put("slots", slots)
            put("totalItems", slots.size.toString())
            put("physician", physicianJson(physician, liked[user.id].orEmpty()))
        }, null)
    }

    /** Books the slot for the caller: the slot must be one the physician offers, free and ahead. */
    internal fun create(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val physician = physician(call.long("physicianId") ?: throw StubHttpError(400, "physicianId is required"))
        val slotId = call.long("slotId") ?: throw StubHttpError(400, "slotId is required")
        val slotAt = slotTime(physician, slotId) ?: throw StubHttpError(400, "No such slot")
        if (!slotAt.isAfter(LocalDateTime.now())) throw StubHttpError(400, "This slot has passed")
        if (slotId in takenSlots) throw StubHttpError(409, "This slot is no longer available")
        val tele = call.boolean("isTeleconsultation") ?: false
        if (tele && !physician.bool("teleconsultation")) throw StubHttpError(400, "This doctor offers no online consultations")
        takenSlots += slotId
        val appointment = Appointment(
            id = nextAppointmentId++,
            userId = user.id,
            physician = physician,
            slotId = slotId,
            slotHeaderId = call.int("slotHeaderId") ?: 0,
            slotDateTime = slotAt,
            isTeleconsultation = tele,
            facilityId = call.long("facilityId")?.takeIf { it != 0L } ?: physician.long("facilityId"),
            appointmentType = call.string("appointmentType").orEmpty(),
            reasonForVisit = call.string("reasonForVisit").orEmpty(),
        )
        appointments += appointment
        return StubReply(buildJsonObject {
            put("appointmentDateTime", slotAt.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME))
            put("appointmentId", appointment.id)
            put("patientId", user.id.filter { it.isDigit() }.take(9).toLongOrNull() ?: 0L)
            put("onlineAppointmentAllowed", tele)
        }, "Appointment confirmed")
    }

    /**
     * The caller's appointments of the body's appointmentType: "Upcoming" (confirmed, still ahead,
     * soonest first) or "History" (passed or cancelled, latest first); limit and offset page them.
     */
    private fun getAppointments(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val now = LocalDateTime.now()
        val mine = appointments.filter { it.userId == user.id }
        val chosen = when (call.string("appointmentType")?.lowercase()) {
            "upcoming" -> mine.filter { it.status == "Confirmed" && it.slotDateTime.isAfter(now) }.sortedBy { it.slotDateTime }
            "history" -> mine.filter { it.status != "Confirmed" || !it.slotDateTime.isAfter(now) }.sortedByDescending { it.slotDateTime }
            else -> mine.sortedBy { it.slotDateTime }
        }
        val likes = liked[user.id].orEmpty()
        val page = page(call, chosen.map { appointmentJson(it, likes) })
        return StubReply(buildJsonObject {
            put("appointments", JsonArray(page))
            put("totalItems", chosen.size.toString())
        }, null)
    }

    private fun getAppointment(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val id = call.long("appointmentId") ?: throw StubHttpError(400, "appointmentId is required")
        val appointment = appointments.firstOrNull { it.id == id && it.userId == user.id }
            ?: throw StubHttpError(404, "No such appointment")
        return StubReply(appointmentJson(appointment, liked[user.id].orEmpty()), null)
    }

    // ---- helpers --------------------------------------------------------------------------------

    private fun appointmentJson(a: Appointment, likes: Set<Long> = liked[a.userId].orEmpty()): JsonObject {
        val facility = facilities.firstOrNull { it.long("facilityId") == a.facilityId }
        // The app shows an appointment's time as the server gives it (the cards' appointmentDateTime).
        val at = a.slotDateTime.format(DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.ENGLISH))
        val fee = a.physician.long("consultationFee").toInt()
        return buildJsonObject {
            put("appointmentId", a.id)
            put("appointmentDateTime", at)
            put("appointmentStatus", a.status)
            put("appointmentType", a.appointmentType)
            // Self-pay: the patient's share is the whole consultation fee.
            put("copaymentAmount", fee)
            put("fullPaymentAmount", fee)
            put("department", a.physician.text("specialityName"))
            put("eligibilityStatus", if (a.status == "Confirmed" || a.status == "Check-In") "Eligible" else "Not eligible")
            put("encounterId", 0)
            put("insuranceName", "")
            put("insuranceType", "SELFPAY")
            put("paymentStatus", a.paymentStatus)
            put("isTeleconsultation", a.isTeleconsultation)
            put("physicianName", a.physician.text("physicianName"))
            put("locationName", if (a.isTeleconsultation) "Online" else facility?.text("facilityName").orEmpty())
            put("dateFormatted", at)
            // The app reads an appointment's slot time as "dd/MM/yyyy HH:mm:ss" (CommonUtils, the validation and check-in screens).
            put("slotDateTime", a.slotDateTime.format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss")))
            put("slotId", a.slotId)
            put("slotHeaderId", a.slotHeaderId)
            put("physician", physicianJson(a.physician, likes))
            for (extra in appointmentExtras) extra(a, this)
        }
    }

    private fun physicianJson(p: JsonObject, likes: Set<Long>): JsonObject = buildJsonObject {
        for ((key, value) in p) if (key != "slotTimes" && key != "teleconsultation" && key != "consultationFee") put(key, value)
        put("isLiked", p.long("physicianId") in likes)
    }

    private fun physician(id: Long): JsonObject =
        physicians.firstOrNull { it.long("physicianId") == id } ?: throw StubHttpError(404, "No such physician")

    private fun slotTimes(p: JsonObject): List<LocalTime> =
        (p["slotTimes"] as? JsonArray).orEmpty().map { LocalTime.parse(it.jsonPrimitive.content) }

    /** A slot's id: the physician, the day and the time's place in the physician's day. */
    private fun slotId(p: JsonObject, day: LocalDate, index: Int): Long =
        (p.long("physicianId") * 100_000_000L) + day.toEpochDay() * 100 + index

    private fun slotTime(p: JsonObject, slotId: Long): LocalDateTime? {
        if (slotId / 100_000_000L != p.long("physicianId")) return null
        val rest = slotId % 100_000_000L
        val times = slotTimes(p)
        val index = (rest % 100).toInt()
        if (index !in times.indices) return null
        return LocalDate.ofEpochDay(rest / 100).atTime(times[index])
    }

    /** A day as the app sends it: ISO (optionally with a time) or dd-MM-yyyy. */
    private fun parseDay(text: String?): LocalDate? {
        if (text.isNullOrBlank()) return null
        return runCatching { LocalDate.parse(text.take(10)) }.getOrNull()
            ?: runCatching { LocalDate.parse(text.take(10), DateTimeFormatter.ofPattern("dd-MM-yyyy")) }.getOrNull()
            ?: throw StubHttpError(400, "Invalid date: $text")
    }

    /** [entry] with the icon file named under [key] given as the file storage's address of it. */
    private fun withIcon(entry: JsonObject, key: String): JsonObject {
        val name = entry.text(key).ifBlank { return entry }
        return JsonObject(entry + (key to JsonPrimitive(stub!!.baseUrl + ICONS + name)))
    }

    /** An icon file of the seed (stubs/backend/icons: placeholder art, one shape each). */
    private fun icon(call: StubCall): StubReply {
        val file = java.io.File(ICON_DIR, call.path.substringAfterLast('/'))
        if (!file.isFile) throw StubHttpError(404, "No such file")
        return StubReply(bytes = file.readBytes(), contentType = "image/png")
    }

    /** The slice of [items] the query's limit and offset ask for (all when no limit is given). */
    private fun <T> page(call: StubCall, items: List<T>): List<T> {
        val offset = call.query["offset"]?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        val limit = call.query["limit"]?.toIntOrNull()?.takeIf { it > 0 } ?: items.size
        return items.drop(offset).take(limit)
    }

    private fun StubCall.long(name: String): Long? = field(name)?.content?.trim()?.toLongOrNull()

    private fun JsonObject.list(name: String): List<JsonObject> =
        (this[name] as? JsonArray)?.map { it.jsonObject }.orEmpty()

    private fun JsonObject.long(name: String): Long = (this[name] as? JsonPrimitive)?.content?.toLongOrNull() ?: 0L

    private fun JsonObject.bool(name: String): Boolean = (this[name] as? JsonPrimitive)?.content == "true"

    private fun JsonObject.text(name: String): String = (this[name] as? JsonPrimitive)?.contentOrNull.orEmpty()

    private companion object {
        /** Where the file storage serves the icons, and where they lie (relative to the project root). */
        const val ICONS = "vcp-v2/api/file-storage/icons/"
        const val ICON_DIR = "stubs/backend/icons"
    }
}
