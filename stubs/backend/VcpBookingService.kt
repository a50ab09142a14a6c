// Part of the backend stand-in (see BackendStub.kt): stands in for the telehealth API's appointment
// requests (`vcp-v2/api/appointment/request`), what the app sends when a doctor's slot can't be
// booked online and the user asks for the appointment instead.
package backend

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject

/** Keeps each user's appointment requests (the body as sent), for the clinic to answer. */
class VcpBookingService(private val accounts: AccountService) {

    /** The requests made, by user id, in the order sent. */
    val requests = HashMap<String, MutableList<JsonObject>>()

    fun register(stub: BackendStub) {
        stub.route("POST", "/vcp-v2/api/appointment/request") { call -> request(call) }
    }

    private fun request(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val physicianId = call.field("physicianId")?.content?.trim()?.toLongOrNull() ?: 0L
        if (physicianId == 0L) throw StubHttpError(400, "physicianId is required")
        requests.getOrPut(user.id) { ArrayList() } += call.body as JsonObject
        return StubReply(JsonNull, "Your appointment request has been sent")
    }
}
