/*
 * Callback that hides a modal bottom sheet, blanks the order id in the view model's reports state
 * and then starts an upload.
 */
package medicalreports.ui

import ae.torvevik.vcp.ui.screen.medical_reports.MedicalReportViewModel
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches [ModalBottomSheetState.hide], resets `orderId` in the reports state,
 * then calls [MedicalReportViewModel.uploadReport].
 */
internal class ClearReportStateAction(
    private val scope: CoroutineScope,
    private val viewModel: MedicalReportViewModel,
    private val source: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        // The hide is not awaited, so the state update and upload below go ahead while the sheet
        // is still closing.
        scope.launch { source.hide() }
        val reportsState = viewModel.reportsState
        while (true) {
            val current = reportsState.value
            // Retries until the swap succeeds, so uploadReport always runs after orderId has been
            // cleared.
            if (reportsState.compareAndSet(current, current.copy(orderId = ""))) {
                viewModel.uploadReport()
                return
            }
        }
    }
}
