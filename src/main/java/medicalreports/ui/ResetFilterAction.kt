/*
 * Callback that turns off the error flag in the view model's reports state without reloading.
 */
package medicalreports.ui

import ae.torvevik.vcp.ui.screen.medical_reports.MedicalReportViewModel

/**
 * Sets `isShowError = false` in the reports state.
 */
internal class ResetFilterAction(
    private val viewModel: MedicalReportViewModel,
) : () -> Unit {
    override fun invoke() {
        val reportsState = viewModel.reportsState
        while (true) {
            val current = reportsState.value
            // A failed swap means another update landed first, and rereading the value keeps that
            // change.
            if (reportsState.compareAndSet(current, current.copy(isShowError = false))) {
                return
            }
        }
    }
}
