// Part of the backend stand-in (see BackendStub.kt): stands in for the telehealth API's validation
// of a booked appointment before the visit (`vcp-v2/api/appointment/validate`): its insurance or
// self-pay and the patient's data, checked against the appointment kept by VcpService.
package backend

import kotlinx.serialization.json.JsonObject

/**
 * Validates the caller's confirmed, still upcoming appointment: the body's appointment must be the
 * caller's and not cancelled or passed. Each validation is kept (the body as sent) by appointment id.
 */
class VcpValidationService(private val accounts: AccountService, private val vcp: VcpService) {

    /** The validations made, by appointment id (the latest one of each). */
    val validations = HashMap<Long, JsonObject>()

    fun register(stub: BackendStub) {
        stub.route("POST", "/vcp-v2/api/appointment/validate") { call -> validate(call) }
    }

    private fun validate(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val id = call.field("appointmentId")?.content?.trim()?.toLongOrNull()
            ?: throw StubHttpError(400, "appointmentId is required")
        val appointment = vcp.appointment(user.id, id) ?: throw StubHttpError(404, "No such appointment")
        if (appointment.status != "Confirmed") throw StubHttpError(400, "This appointment is ${appointment.status.lowercase()}")
        if (!appointment.slotDateTime.isAfter(java.time.LocalDateTime.now())) throw StubHttpError(400, "This appointment has passed")
        validations[id] = call.body as JsonObject
        return StubReply(JsonObject(emptyMap()), "Your appointment is validated")
    }
}
