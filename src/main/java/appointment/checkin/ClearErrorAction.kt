/*
 * Clears the view model's error message by setting it to an empty string, leaving every other
 * uiState field unchanged.
 */
package appointment.checkin

import ae.torvevik.vcp.ui.screen.checkin.AppointmentCheckInViewModel
import kotlinx.coroutines.flow.update

internal class ClearErrorAction(private val viewModel: AppointmentCheckInViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.uiState.update {
            it.copy(errorMessage = "")
        }
    }
}
