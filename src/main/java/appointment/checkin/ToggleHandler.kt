/*
 * Stores the terms checkbox value in the view model's UI state, which CheckInContent reads as
 * consented.
 */
package appointment.checkin

import ae.torvevik.vcp.ui.screen.checkin.AppointmentCheckInViewModel
import kotlinx.coroutines.flow.update

class ToggleHandler(
    private val viewModel: AppointmentCheckInViewModel,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        viewModel.uiState.update { s -> s.copy(termsChecked = it) }
    }
}
