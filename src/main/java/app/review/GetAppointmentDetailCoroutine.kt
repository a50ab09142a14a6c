/*
 * Loads one appointment's details into the view model's UI state and sets a loading flag around
 * the repository call.
 */
package app.review

import ae.torvevik.vcp.ui.screen.appointement_review.FenvoMexViewModel
import app.model5.GetAppointmentDetail
import app.util2.AppUtils
import kotlinx.coroutines.flow.update
import result.Result

suspend fun getAppointmentDetailCoroutine(viewModel: FenvoMexViewModel) {
    viewModel.uiState.update { it.copy(isLoading = true) }
    val getAppointmentDetail =
        viewModel.appointmentsRepo.fetchDetails(GetAppointmentDetail(viewModel.uiState.value.appointmentId))
    // Any result other than success leaves the stored appointment unchanged.
    if (getAppointmentDetail is Result.Success) {
        val detail = getAppointmentDetail.value.data
        // A null payload is replaced with AppUtils.emptyAppointment() rather than stored as null.
        viewModel.uiState.update { it.copy(appointment = detail ?: AppUtils.emptyAppointment()) }
    }
    // Runs after both success and non-success results.
    viewModel.uiState.update { it.copy(isLoading = false) }
}
