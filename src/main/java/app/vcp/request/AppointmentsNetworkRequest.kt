/*
 * Serializable payload pairing an appointment type with a current date string.
 */
package app.vcp.request

import kotlinx.serialization.Serializable

@Serializable
data class AppointmentsNetworkRequest(
    val appointmentType: String = "",
    val currentDate: String = ""
)
