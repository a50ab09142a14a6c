/*
 * Serializable holder of app and user ids, patient profile, access token and base URL strings.
 */
package appointment.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.data.model.vcp.response.appointments.SSLoginResponse")
data class SSLoginResponse(
    val appId: String = "",
    val userId: String = "",
    val patientProfile: String = "",
    val accessToken: String = "",
    val teleBaseUrl: String = ""
)
