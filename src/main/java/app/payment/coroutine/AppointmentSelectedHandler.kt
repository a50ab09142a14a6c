/*
 * Callback that records a chosen appointment in the view model's payment state; it runs
 * synchronously and replaces only that field.
 */
package app.payment.coroutine

import ae.torvevik.vcp.ui.screen.payment_confirmation.AppointmentPaymentViewModel
import app.model.Appointment2
import kotlinx.coroutines.flow.update

class AppointmentSelectedHandler(private val viewModel: AppointmentPaymentViewModel) : (Appointment2) -> Unit {
    override fun invoke(appointment: Appointment2) = viewModel.paymentState.update {
        it.copy(appointment = appointment)
    }
}
