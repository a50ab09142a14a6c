/*
 * Copies the picked appointment into the check-in view model's UI state, leaving other fields
 * unchanged.
 */
package appointment.checkin

import ae.torvevik.vcp.ui.screen.checkin.AppointmentCheckInViewModel
import app.model.Appointment2
import kotlinx.coroutines.flow.update

class AppointmentSelectHandler(
    private val viewModel: AppointmentCheckInViewModel,
) : (Appointment2) -> Unit {
    override fun invoke(it: Appointment2) {
        // update retries the copy if the state changes concurrently, so no update is lost.
        viewModel.uiState.update { s -> s.copy(appointment = it) }
    }
}
