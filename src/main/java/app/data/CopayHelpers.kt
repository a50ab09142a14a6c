package app.data

import app.model.Appointment2
import app.model.PaymentStatus

/**
 * The appointment helpers of SharedHelpers that the telehealth payment uses. SharedHelpers itself
 * can't be built: its object also carries library code merged into it (Compose's internal
 * LayoutNode/Owner, shrunk serialization and measurement classes), so the payment screen's files
 * import this object under SharedHelpers' name.
 */
object CopayHelpers {
    /** A pending status with a zero copay amount does not count as a pending copay. */
    fun hasPendingCopay(appointment: Appointment2): Boolean =
        appointment.coPaymentAmount > 0 && appointment.paymentStatus == PaymentStatus.PENDING
}
