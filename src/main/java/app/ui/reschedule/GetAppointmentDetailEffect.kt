package app.ui.reschedule

import ae.torvevik.vcp.ui.screen.appointment_validation.reschedule_appointment.RescheduleViewModel
import app.model5.GetAppointmentDetail
import app.util2.AppUtils
import kotlinx.coroutines.launch
import result.Result

/**
 * Loads the detail of the appointment whose id is held in the UI state.
 *
 * The loading flag is set while the request runs and cleared once it has finished, whatever the
 * outcome. On success with data the appointment is stored and [SetDateAppointmentTimeEffect] is
 * launched in the ViewModel's scope; an error is shown in the error dialog, and a response without
 * data leaves the state as it was.
 *
 * @param viewModel The [RescheduleViewModel] instance that manages the state and business logic for this screen.
 */
internal suspend fun GetAppointmentDetailEffect(viewModel: RescheduleViewModel) {
    viewModel.updateState {
        copy(
            isLoading = true
        )
    }

    // The appointment id is taken from the UI state at the moment the request starts.
    val result =
        viewModel.appointmentsRepo.fetchDetails(
            GetAppointmentDetail(viewModel.uiState.value.appointmentId)
        )

    when (result) {
        is Result.Success -> result.value.data?.let { detail ->
            viewModel.updateState {
                copy(
                    appointment = detail,
                )
            }


            // Launched, not awaited, so isLoading is cleared below before the date and time effect
            // has finished.
            AppUtils.getViewModelScope(viewModel).launch {
                SetDateAppointmentTimeEffect(viewModel)
            }


        }

        is Result.Error -> {
            viewModel.updateState {
                copy(
                    isShowError = true,
                    errorMessage = result.exception.message.orEmpty()
                )
            }
        }

        else -> {

        }
    }

    // Reached after Success, Error and Loading alike, so isLoading does not stay true once the
    // request returns.
    viewModel.updateState {
        copy(
            isLoading = false
        )
    }
}
