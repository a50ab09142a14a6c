/*
 * Callback that clears the search query in the view model's reports state and then reloads the
 * reports.
 */
package medicalreports.ui

import ae.torvevik.vcp.ui.screen.medical_reports.MedicalReportViewModel

/**
 * Clears `searchQuery` in the reports state then calls [MedicalReportViewModel.getMedicalReports].
 */
internal class ResetAndRefreshAction(
    private val viewModel: MedicalReportViewModel,
) : () -> Unit {
    override fun invoke() {
        val reportsState = viewModel.reportsState
        while (true) {
            val current = reportsState.value
            // The reload runs only after the swap succeeds, so the fetch sees searchQuery as null.
            if (reportsState.compareAndSet(current, current.copy(searchQuery = null))) {
                viewModel.getMedicalReports()
                return
            }
        }
    }
}
