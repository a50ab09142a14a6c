/*
 * Composable callback object that, when invoked, calls MedicalReportForm with the nine values
 * captured at construction. It passes the headers as map and the loaded reports as uploadState.
 */
package medicalreports.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.model5.MedicalReport
import app.persistent.PersistentList
import medicalreports.MedicalReportForm
import medical.report.MedicalReportState
import state.LoadState

/**
 * Renders [MedicalReportForm] again with the captured arguments.
 */
internal class ReportsContentComposable(
    private val headers: HashMap<String, String>,
    private val onBack: () -> Unit,
    private val listState: LazyListState,
    private val state: MedicalReportState,
    private val onSelectReset: () -> Unit,
    private val onRetry: () -> Unit,
    private val onSelect: (MedicalReportState) -> Unit,
    private val onDismiss: () -> Unit,
    private val reports: LoadState<PersistentList<MedicalReport>>,
) : @Composable() (() -> Unit) {
    /**
     * It holds no state of its own, so each recomposition redraws the form from whatever was
     * captured.
     */
    @Composable
    override fun invoke() {
        // The constructor names map onto different form parameters: onSelectReset feeds
        // onStartDate, onRetry feeds onEndDate and onDismiss feeds onUpload.
        MedicalReportForm(
            map = headers,
            onBack = onBack,
            listState = listState,
            state = state,
            onStartDate = onSelectReset,
            onEndDate = onRetry,
            onSelect = onSelect,
            onUpload = onDismiss,
            uploadState = reports,
        )
    }
}
