package payment

import app.data.PaymentType
import app.model.Appointment2
import app.util2.AppUtils

/**
 * The telehealth payment screen's state (AppointmentPaymentViewModel.paymentState): the
 * appointment being paid and how, the payment page's transaction, and which dialog shows.
 * Until the appointment is loaded, [appointment] is AppUtils' sample, as the detail load's
 * fallback is; the pay button shows only once it is loaded.
 */
data class PaymentState(
    val appointmentId: Long = 0L,
    val appointment: Appointment2 = AppUtils.sampleAppointment(),
    val paymentType: PaymentType = PaymentType.CO_PAYMENT,
    val hasPendingCopay: Boolean = false,
    val transactionId: String = "",
    val isLoading: Boolean = false,
    val isProcessing: Boolean = false,
    val exception: Exception? = null,
    val isShowError: Boolean = false,
    val isShowSuccess: Boolean = false,
) {
    /** The payment to check with the server: the payment page's transaction. */
    val paymentId: String get() = transactionId

    /** Whether the failure dialog shows. */
    val showFailure: Boolean get() = isShowError

    /** Whether the payment-successful dialog shows. */
    val isSuccess: Boolean get() = isShowSuccess

    /** What went wrong, shown in the failure dialog. */
    val errorMessage: Exception? get() = exception
}
