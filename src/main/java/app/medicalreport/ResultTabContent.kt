package app.medicalreport

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.model5.MedicalReportDetail
import app.model5.MedicalReportResult
import app.di.BackendUrls
import app.mapping.AppMappers.Companion.toResultType
import app.model5.ReportType
import app.report.ui.MedicalReportDetail as RadiologyReportDetail
import app.report.ui.ReportDetail
import app.utils.downloadPdf
import medical.report.MedicalReportState
import state.LoadState

/**
 * The report result screen's "Result" tab: the report's header and result rows (a row opens its
 * reading through [onResultClick]) and the download of the report's file, requested with [params]
 * as headers for this patient, order, type and date range.
 */
@Composable
fun ResultTabContent(
    reports: LoadState<MedicalReportDetail>,
    state: MedicalReportState,
    onResultClick: (MedicalReportResult) -> Unit,
    type: String,
    patientId: String,
    startDate: String,
    endDate: String,
    orderId: String,
    context: Context,
    params: HashMap<String, String>,
) {
    when (reports) {
        is LoadState.Loading -> Box(Modifier.fillMaxSize()) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
        is LoadState.Failure -> Box(Modifier.fillMaxSize()) {
            Text(reports.exception.message.orEmpty(), modifier = Modifier.align(Alignment.Center))
        }
        is LoadState.Success -> {
            val download = {
                context.downloadPdf(
                    BackendUrls.resolve("https://api.clinic-portal.example/") +
                        "vcp-v2/api/lab/csv-result?patientId=$patientId&startDate=$startDate&endDate=$endDate&type=$type&orderId=$orderId",
                    params,
                )
            }
            // Only a lab report has result rows; any other type shows the radiology layout, whose
            // report rows open their files.
            if (type.toResultType() == ReportType.LAB) {
                ReportDetail(medicalReportDetail = reports.data, onDetailClick = onResultClick, onDownload = download)
            } else {
                RadiologyReportDetail(
                    medicalReportDetail = reports.data,
                    onDownloadClick = download,
                    onItemClick = ReportFileOpener(context, params),
                )
            }
        }
    }
}
