// Part of the backend stand-in (see BackendStub.kt): stands in for the telehealth API's check-in
// (`vcp-v2/api/appointment/check-in`) and for the video session each teleconsultation carries
// (`ssoLoginDetails`: the video portal's base URL, the user there and a token for it).
package backend

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.UUID

/**
 * Checks a user in for a confirmed appointment of theirs ("Check-In" from then on) and gives each
 * teleconsultation its video session: the portal's URL (the one the app names; the app's setting
 * points it here), the user's id there and a token that [portalUser] accepts.
 */
class VcpCheckInService(private val accounts: AccountService, private val vcp: VcpService) {

    /** The video portal's tokens: token to user id, one per user. */
    private val portalTokens = HashMap<String, String>()

    fun register(stub: BackendStub) {
        stub.route("POST", "/vcp-v2/api/appointment/check-in") { call -> checkIn(call) }
        vcp.appointmentExtras += { appointment, json ->
            if (appointment.isTeleconsultation) {
                json.put("ssoLoginDetails", buildJsonObject {
                    put("appId", APP_ID)
                    put("userId", appointment.userId)
                    put("patientProfile", "")
                    put("accessToken", tokenOf(appointment.userId))
                    put("teleBaseUrl", PORTAL_URL)
                })
            }
        }
    }

    /** The user a video portal token stands for, or null for an unknown one. */
    fun portalUser(token: String): String? = portalTokens[token]

    private fun tokenOf(userId: String): String =
        portalTokens.entries.firstOrNull { it.value == userId }?.key
            ?: UUID.randomUUID().toString().also { portalTokens[it] = userId }

    private fun checkIn(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val id = call.long("appointmentId") ?: throw StubHttpError(400, "appointmentId is required")
        val appointment = vcp.appointment(user.id, id) ?: throw StubHttpError(404, "No such appointment")
        if (appointment.status != "Confirmed") throw StubHttpError(400, "This appointment can't be checked in")
        appointment.status = "Check-In"
        return StubReply(JsonNull, "Checked in")
    }

    private fun StubCall.long(name: String): Long? = field(name)?.content?.trim()?.toLongOrNull()

    companion object {
        /** The app id the video portal knows the app by. */
        const val APP_ID = "pura-telehealth"

        /** The video portal's base URL as the app names it. */
        const val PORTAL_URL = "https://portal.example/web/"
    }
}
