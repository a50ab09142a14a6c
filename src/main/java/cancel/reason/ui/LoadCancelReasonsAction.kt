/*
 * Fills the view model's selectedReason state with a three-step load. It sets Loading first, then
 * Success with the fetched value or Failure with the error, depending on which Result the
 * repository returns.
 */
package cancel.reason.ui

import ae.torvevik.vcp.ui.screen.appointment_validation.cancel_appointment.CancelReasonsViewModel
import result.Result
import state.LoadState

class LoadCancelReasonsAction(
    private val viewModel: CancelReasonsViewModel
) {

    suspend operator fun invoke() {
        viewModel.selectedReason.value = LoadState.Loading

        when (val remote = viewModel.appointmentsRepo.fetchAccount()) {
            is Result.Success -> {
                viewModel.selectedReason.value = LoadState.Success(remote.value)
            }

            is Result.Error -> {
                viewModel.selectedReason.value = LoadState.Failure(remote.exception)
            }
        }
    }
}
