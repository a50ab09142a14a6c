/*
 * Checks in the current appointment. If its status is already CHECKIN, it only sends a success
 * event with an empty message. Otherwise it sends the result of the repository's sendMessage as
 * the event, with isLoading set to true before the call and reset once the event is sent.
 */
package appointment.checkin

import ae.torvevik.vcp.ui.screen.checkin.AppointmentCheckInViewModel
import app.model.CheckInStatus
import app.health2.MessageModel
import app.model5.GetAppointmentDetail
import kotlinx.coroutines.flow.update
import result.Result

suspend internal fun checkInAppointmentCoroutine(viewModel: AppointmentCheckInViewModel) {
    if (viewModel.uiState.value.appointment.appointmentStatus == CheckInStatus.CHECKIN) {
        viewModel.events.send(Result.Success(MessageModel("")))
    } else {
        viewModel.uiState.update {
            it.copy(isLoading = true)
        }
        val res = viewModel.appointmentsRepo.sendMessage(
            GetAppointmentDetail(
                appointmentId = viewModel.uiState.value.appointment.appointmentId
            )
        )
        viewModel.events.send(res)
        viewModel.uiState.update {
            it.copy(isLoading = false)
        }
    }
}
