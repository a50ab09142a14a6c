/*
 * Wraps a list of appointments; the JSON key totalItems is read into requestLogId as a nullable
 * string.
 */
package appointment.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppointmentsMainResponse(
    val appointments: List<AppointmentResponse2> = emptyList(),
    @SerialName("totalItems")
    val requestLogId: String? = null
) {
    companion object
}
