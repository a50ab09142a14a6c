/*
 * Copies the stored patient id into resultState and leaves the other fields as they were.
 */
package app.medicalreport

import ae.torvevik.vcp.ui.screen.medical_report_result.MedicalReportResultViewModel
import kotlinx.coroutines.flow.update

class UpdatePatientIdCoroutine(
    private val viewModel: MedicalReportResultViewModel,
) {
    suspend operator fun invoke() {
        viewModel.resultState.update {
            // When no status is stored, the id becomes an empty string rather than null.
            // fetchStatus runs again if update retries.
            val patientId = viewModel.vcpStorageRepo.fetchStatus()?.patientId ?: ""
            it.copy(
                patientId = patientId,
            )
        }
    }
}
