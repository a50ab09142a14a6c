/*
 * Builds a request from the current payment state and sends the repository's resolveSearch
 * response to dialogEvents. isLoading stays true from before the call until after the send.
 */
package app.payment.coroutine

import domain.model.request.CreatePaymentVCPRequest
import ae.torvevik.vcp.ui.screen.payment_confirmation.AppointmentPaymentViewModel
import app.ui.model.Language
import kotlinx.coroutines.flow.update

class CreatePaymentCoroutine(private val viewModel: AppointmentPaymentViewModel) {
    suspend operator fun invoke() {
        viewModel.paymentState.update { it.copy(isLoading = true) }

        val language = Language.English

        // The request gets encounterId as text through toString and appointmentId unchanged, both
        // read from paymentState when the call is made.
        val response = viewModel.vcpPaymentRepo.resolveSearch(
            CreatePaymentVCPRequest(
                encounterId = viewModel.paymentState.value.appointment.encounterId.toString(),
                appointmentId = viewModel.paymentState.value.appointmentId
            )
        )
        viewModel.dialogEvents.send(response)

        viewModel.paymentState.update { it.copy(isLoading = false) }
    }
}
