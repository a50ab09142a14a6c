/*
 * Sets the reports state's patient id from the storage repository's status. It reads the state,
 * copies it with the new id, and compare-and-sets it, so a concurrent change is not overwritten.
 */
package medicalreports.ui

import ae.torvevik.vcp.ui.screen.medical_reports.MedicalReportViewModel
import medical.report.MedicalReportState

class UpdatePatientIdCoroutine(private val viewModel: MedicalReportViewModel) {
    suspend fun updatePatientId() {
        val stateFlow = viewModel.reportsState
        var currentState: MedicalReportState
        // Retry until the new state is applied atomically
        do {
            currentState = stateFlow.value
            // Fetched again on every retry. A null status or patient id yields an empty string.
            val newPatientId = viewModel.vcpStorageRepo.fetchStatus()?.patientId.orEmpty()
            val newState = currentState.copy(patientId = newPatientId)
        } while (!stateFlow.compareAndSet(
                expect = currentState,
                update = newState
            )
        )
    }
}
