/*
 * Serializable value holding an appointment's date-time text, ids and online-allowed flag.
 */
package appointment.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.data.model.vcp.response.appointments.CreateAppointmentResponseNetwork")
data class CreateAppointmentResponseNetwork(
    val appointmentDateTime: String = "",
    val appointmentId: Long = 0,
    val patientId: Long = 0,
    val onlineAppointmentAllowed: Boolean = false,
)
