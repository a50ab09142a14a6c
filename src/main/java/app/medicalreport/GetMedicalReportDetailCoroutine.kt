/*
 * Loads one report detail for the filters in resultState and publishes Loading, then Success or
 * Failure, on reportState.
 */
package app.medicalreport

import state.LoadState as UiState
import ae.torvevik.vcp.ui.screen.medical_report_result.MedicalReportResultViewModel
import app.model5.MedicalReportDetailRequest
import result.Result

class GetMedicalReportDetailCoroutine(
    private val viewModel: MedicalReportResultViewModel,
) {
    suspend operator fun invoke() {
        // Loading is set before the suspending repository call so the screen shows its spinner
        // while the request runs.
        viewModel.reportState.value = UiState.Loading

        // patientId stays null when fetchStatus returns null, and the request is still sent with
        // it.
        val patientId = viewModel.vcpStorageRepo.fetchStatus()?.patientId

        val fromDate = viewModel.resultState.value.startDate
        val toDate = viewModel.resultState.value.endDate
        val type = viewModel.resultState.value.type
        val orderId = viewModel.resultState.value.orderId

        val request = MedicalReportDetailRequest(
            patientId = patientId,
            fromDate = fromDate,
            toDate = toDate,
            type = type,
            orderId = orderId
        )

        // Success carries the loaded detail into UiState.Success, and Error carries its exception
        // into UiState.Failure.
        when (val result = viewModel.reportRepository.repo.loadStatus(request)) {
            is Result.Success -> {
                viewModel.reportState.value = UiState.Success(result.value)
            }

            is Result.Error -> {
                viewModel.reportState.value = UiState.Failure(result.exception)
            }
        }
    }
}
