package ae.torvevik.vcp.ui.screen.payment_confirmation

import app.model.Appointment2

/** What the payment screen tells AppointmentPaymentViewModel.onEvent. */
sealed class AppointmentPaymentUiEvent {
    /** A dialog's button was pressed: the failure or success dialog closes. */
    data object ConfirmPayment : AppointmentPaymentUiEvent()

    /** The appointment to pay for has loaded. */
    data class OnAppointmentLoaded(val appointment: Appointment2) : AppointmentPaymentUiEvent()

    /** Pay was pressed: a payment is created and its page opened. */
    data object OnPayClicked : AppointmentPaymentUiEvent()
}
