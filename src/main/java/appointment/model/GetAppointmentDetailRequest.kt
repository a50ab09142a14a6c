/*
 * Serializable wrapper around a single appointment id.
 */
package appointment.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.data.model.vcp.response.appointments.GetAppointmentDetailRequest")
data class GetAppointmentDetailRequest(
    val appointmentId: Long = 0L,
)
