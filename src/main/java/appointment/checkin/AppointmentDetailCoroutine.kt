/*
 * Loads the details of the appointment whose id is in the view model's uiState and reports the
 * outcome through selectedItem, first as Loading, then as Success or Failure. On success, the
 * appointment and its within-two-hours flag are written into uiState before selectedItem becomes
 * Success, so anything reacting to Success sees the updated state.
 */
package appointment.checkin

import ae.torvevik.vcp.ui.screen.checkin.AppointmentCheckInViewModel
import app.model5.GetAppointmentDetail
import app.util4.CommonUtils
import kotlinx.coroutines.flow.update
import result.Result
import state.LoadState

suspend internal fun appointmentDetailCoroutine(viewModel: AppointmentCheckInViewModel) {
    viewModel.selectedItem.value = LoadState.Loading
    val result = viewModel.appointmentsRepo.fetchDetails(
        GetAppointmentDetail(
            appointmentId = viewModel.uiState.value.appointmentId

        )
    )
    when (result) {
        is Result.Success -> {
            // A null payload is reported as a Failure state.
            val appointment = result.value.data ?: run {
                viewModel.selectedItem.value = LoadState.Failure(IllegalStateException("Appointment details missing"))
                // Returning here leaves uiState holding its previous appointment.
                return
            }

            viewModel.uiState.update {
                it.copy(
                    appointment = appointment,
                    isWithInTwoHours = CommonUtils.isWithinTwoHours(appointment)
                )
            }
            viewModel.selectedItem.value = LoadState.Success(appointment)
        }

        is Result.Error -> {
            viewModel.selectedItem.value = LoadState.Failure(result.exception)
        }
    }
}
