/*
 * Chooses the next validation step for an appointment. The rules are checked in a fixed order: a
 * stored Daman patient wins, then check-in status with a copay test, then self-pay full payment.
 * Anything else falls to NON_DAMAN_NOT_CHECKED_IN. It reads the stored session on every call.
 */
package app.data

import app.model.Appointment2
import app.model.CheckInStatus
import app.model.InsuranceType
import app.model.PaymentStatus
import app.model.Patient
import app.storage.SessionSource
import app.data.CopayHelpers as SharedHelpers

class ValidationNextUseCase(
    private val helpers: SharedHelpers,
    private val vcpStorageRepo: SessionSource
) {

    suspend fun invokeFirst(appointment: Appointment2): AppointmentValidation {
        // This is checked first, so a Daman user gets VALIDATE whatever the appointment's status
        // or payment.
        if (isDamanUser())
            return AppointmentValidation.VALIDATE
        if (appointment.appointmentStatus == CheckInStatus.CHECKIN) {
            return if (helpers.hasPendingCopay(appointment))
                AppointmentValidation.CO_PAYMENT else AppointmentValidation.CHECK_IN
        }
        if (appointment.insuranceType == InsuranceType.SELF_PAY)
            // Self-pay goes to FULL_PAYMENT only when the amount is positive and the payment is
            // still pending.
            return if (appointment.fullPaymentAmount > 0 && appointment.paymentStatus == PaymentStatus.PENDING)
                AppointmentValidation.FULL_PAYMENT else AppointmentValidation.CHECK_IN
        return AppointmentValidation.NON_DAMAN_NOT_CHECKED_IN
    }

    suspend fun isDamanUser(): Boolean {
        // A null status yields false; a non-null value that is not a Patient throws
        // ClassCastException.
        val patient = vcpStorageRepo.fetchStatus() as Patient?
        return patient != null && patient.isDamanUser
    }
}
