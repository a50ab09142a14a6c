/*
 * Serializable cancellation payload whose cancelReason property is written and read under the
 * serialized name reason.
 */
package app.vcp.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CancelAppointmentRequest(
    val appointmentId: Long=0,
    @SerialName("reason")
    val cancelReason: String = ""
)
