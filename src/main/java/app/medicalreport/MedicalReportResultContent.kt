/*
 * Renders the report screen from a load state: a centred spinner while loading, the failure's
 * message, or on success a lab or radiology detail view chosen by reportType. The download and
 * item-click callbacks for those views are built from the filter strings, the context and the
 * shared header map. They read whatever headers the map holds when they fire. A success whose
 * results are null shows the no-tests view instead.
 */
package app.medicalreport

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.common.StyledText
import app.mapping.AppMappers.Companion.toResultType
import app.model5.MedicalReportDetail
import app.model5.MedicalReportResult
import app.model5.ReportType
import app.report.ui.MedicalReportDetail as RadiologyReportDetail
import app.report.ui.ReportDetail
import medical.report.MedicalReportState
import state.LoadState as UiState
import java.util.HashMap

@Composable
fun MedicalReportResultContent(
    uiState: UiState<MedicalReportDetail>,
    reportType: String,
    onEvent: (MedicalReportResult) -> Unit,
    reportState: MedicalReportState,
    fromDate: String,
    toDate: String,
    orderId: String,
    patientType: String,
    context: Context,
    headers: HashMap<String, String>,
) {
    // Any UiState other than Loading, Success or Failure renders nothing.
    when (uiState) {
        is UiState.Loading -> {
            Box(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }

        is UiState.Success -> {
            val data = uiState.data
            // results only decides between the detail views and NoTestsFoundContent; the whole
            // data object is what gets passed on.
            val nonNullResult = data.results

            if (nonNullResult != null) {
                // Every type that toResultType does not map to LAB, including unknown strings,
                // falls through to the radiology view.
                if (reportType.toResultType() == ReportType.LAB) {
                    ReportDetail(
                        medicalReportDetail = data,
                        onDetailClick = { onEvent(it) },
                        onDownload = OpenLabDetailAction(fromDate, toDate, orderId, patientType, context, headers),
                        onItemClick = ReportFileOpener(context, headers),
                    )
                } else {
                    RadiologyReportDetail(
                        medicalReportDetail = data,
                        onDownloadClick = OpenRadiologyDetailAction(fromDate, toDate, orderId, patientType, context, headers),
                        onItemClick = ReportFileOpener(context, headers),
                    )
                }
            } else {
                // The flag comes from reportState, not from the load state being rendered.
                NoTestsFoundContent(reportState.isZennomexAccessible)
            }
        }

        is UiState.Failure -> {
            Box(modifier = Modifier.fillMaxSize()) {
                // A failure whose exception has no message shows empty text.
                StyledText(text = uiState.exception.message ?: "", modifier = Modifier.align(Alignment.Center))
            }
        }

        else -> Unit
    }
}
