package app.model

/**
 * One telehealth appointment as the screens use it: when and where it takes place, its check-in
 * and payment state, and the physician it is booked with. Built from the appointment response of
 * the telehealth API.
 */
data class Appointment2(
    val appointmentId: Long = 0L,
    val appointmentDateTime: String = "",
    val appointmentStatus: CheckInStatus = CheckInStatus.PENDING,
    val appointmentType: String = "",
    val coPaymentAmount: Int = 0,
    val fullPaymentAmount: Int = 0,
    val department: String = "",
    val eligibilityStatus: String = "",
    val encounterId: Long = 0L,
    val insuranceName: String = "",
    val insuranceType: InsuranceType = InsuranceType.INSURANCE,
    val paymentStatus: PaymentStatus = PaymentStatus.PENDING,
    val isTeleconsultation: Boolean = false,
    val physicianName: String = "",
    val physician: Physician,
    val dateFormatted: String = "",
    val locationName: String = "",
    val slotId: Long = 0L,
    val slotHeaderId: Long = 0L,
    val slotDateTime: String = "",
    val ssoLoginDetails: VideoSession? = null
) {
    /** Returns a copy booked with [physician]; the receiver is left as it was. */
    fun withPhysician(physician: Physician): Appointment2 = copy(physician = physician)
}
