/*
 * Writes a fixed appointment id into the view model's payment state, copying every other field
 * from the current value.
 */
package app.payment.coroutine

import ae.torvevik.vcp.ui.screen.payment_confirmation.AppointmentPaymentViewModel
import kotlinx.coroutines.flow.update

class AppointmentIdUpdater(
    private val viewModel: AppointmentPaymentViewModel,
    private val appointmentId: Long
) {
    suspend operator fun invoke() = viewModel.paymentState.update {
        it.copy(appointmentId = appointmentId)
    }
}
