package medicalreports.ui

import ae.torvevik.vcp.ui.screen.medical_reports.MedicalReportViewModel
import androidx.compose.material.ModalBottomSheetState
import app.model5.MedicalReport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches [ModalBottomSheetState.hide] and updates the reports state with the
 * selected [MedicalReport], then calls [MedicalReportViewModel.uploadReport].
 */
internal class ReportSelectedHandler(
    private val scope: CoroutineScope,
    private val viewModel: MedicalReportViewModel,
    private val source: ModalBottomSheetState,
) : (MedicalReport) -> Unit {
    /**
     * The sheet hides in its own coroutine and is not awaited, so it may finish after the upload
     * starts.
     */
    override fun invoke(report: MedicalReport) {
        scope.launch { source.hide() }
        val reportsState = viewModel.reportsState
        // The copy is rebuilt from the latest value until the swap succeeds. uploadReport runs
        // once, after the swap.
        while (true) {
            val current = reportsState.value
            if (reportsState.compareAndSet(current, current.copy(orderId = report.orderId))) {
                viewModel.uploadReport()
                return
            }
        }
    }
}
