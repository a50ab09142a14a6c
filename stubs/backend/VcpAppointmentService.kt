// Part of the backend stand-in (see BackendStub.kt): stands in for the telehealth API's changes to a
// booked appointment (`vcp-v2/api/appointment/cancel...`, `.../reschedule`) and its feedback
// (`vcp-v2/api/feedback/v2/...`). The reasons and the feedback questions lie under "vcpAppointment"
// in seed.json.
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Cancels and reschedules the caller's appointments kept by [vcp]: a cancelled appointment frees its
 * slot and moves to the history; a rescheduled one is booked anew on the new slot (taken) and the
 * old one is marked rescheduled with its slot freed. Reviews are kept per appointment.
 */
class VcpAppointmentService(private val accounts: AccountService, private val vcp: VcpService, seed: SeedData) {

    private val section: JsonObject = seed.obj("vcpAppointment") ?: JsonObject(emptyMap())

    /** The submitted reviews by appointment id (the body as sent). */
    val reviews = HashMap<Long, JsonObject>()

    fun register(stub: BackendStub) {
        stub.route("GET", "/vcp-v2/api/appointment/cancel/reasons") { StubReply(section["cancelReasons"] ?: JsonArray(emptyList()), null) }
        stub.route("POST", "/vcp-v2/api/appointment/cancel") { call -> cancel(call) }
        stub.route("POST", "/vcp-v2/api/appointment/reschedule") { call -> reschedule(call) }
        stub.route("GET", "/vcp-v2/api/feedback/v2/getFeedback") { call ->
            accounts.requireUser(call)
            StubReply(section["feedback"] ?: JsonObject(emptyMap()), null)
        }
        stub.route("POST", "/vcp-v2/api/feedback/v2/submitReview") { call -> submitReview(call) }
    }

    /** Cancels the caller's confirmed appointment with the given reason; its slot is offered again. */
    private fun cancel(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val appointment = confirmed(user.id, call.long("appointmentId"))
        if (call.string("reason").isNullOrBlank()) throw StubHttpError(400, "A reason is required")
        appointment.status = "Cancelled"
        vcp.freeSlot(appointment.slotId)
        return StubReply(JsonObject(emptyMap()), "Appointment cancelled")
    }

    /**
     * Books the body's new slot as create does (it fails, changing nothing, when the slot is taken),
     * then marks the old appointment rescheduled and frees its slot.
     */
    private fun reschedule(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val old = confirmed(user.id, call.long("oldAppointmentId"))
        val booked = vcp.create(call)
        old.status = "Rescheduled"
        vcp.freeSlot(old.slotId)
        return StubReply(booked.data, "Appointment rescheduled")
    }

    /** Keeps the caller's review of one of their appointments. */
    private fun submitReview(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val id = call.long("appointmentId") ?: throw StubHttpError(400, "appointmentId is required")
        vcp.appointment(user.id, id) ?: throw StubHttpError(404, "No such appointment")
        val body = call.body as JsonObject
        val rating = (body["physician"] as? JsonObject)?.get("rating") as? JsonPrimitive
        if ((rating?.content?.toIntOrNull() ?: 0) !in 1..5) throw StubHttpError(400, "A rating from 1 to 5 is required")
        reviews[id] = body
        return StubReply(buildJsonObject { put("appointmentId", id) }, "Thank you for your feedback")
    }

    private fun confirmed(userId: String, id: Long?): VcpService.Appointment {
        val appointment = vcp.appointment(userId, id ?: throw StubHttpError(400, "appointmentId is required"))
            ?: throw StubHttpError(404, "No such appointment")
        if (appointment.status != "Confirmed") throw StubHttpError(409, "This appointment is ${appointment.status.lowercase()}")
        return appointment
    }

    private fun StubCall.long(name: String): Long? = field(name)?.content?.trim()?.toLongOrNull()
}
