/*
 * Holds one appointment as a kotlinx-serializable value, with scheduling, payment, insurance and
 * slot fields kept flat and the physician and login details nested.
 */
package appointment.model

import kotlinx.serialization.Serializable
import physician.PhysicianResponse

/**
 * Every property has a default, so decoding input that omits a key gives 0, an empty string, false
 * or a default-built nested object.
 */
@Serializable
data class AppointmentResponse2(
    val appointmentId: Long = 0,
    val appointmentDateTime: String = "",
    val appointmentStatus: String = "",
    val appointmentType: String = "",
    val copaymentAmount: Int = 0,
    val fullPaymentAmount: Int = 0,
    val department: String = "",
    val eligibilityStatus: String = "",
    val encounterId: Long = 0,
    val insuranceName: String = "",
    val insuranceType: String = "",
    val paymentStatus: String = "",
    val isTeleconsultation: Boolean = false,
    val physicianName: String = "",
    val locationName: String = "",
    val dateFormatted: String = "",
    val slotDateTime: String = "",
    val slotId: Long = 0,
    val slotHeaderId: Long = 0,
    val physician: PhysicianResponse = PhysicianResponse(),
    val ssoLoginDetails: SSLoginResponse = SSLoginResponse()
) {
    companion object
}
