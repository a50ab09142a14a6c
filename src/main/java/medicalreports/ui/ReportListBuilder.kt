/*
 * Fills a LazyColumn with one row per loaded medical report, or with a single placeholder row when
 * the list is empty. Each row gets a click handler that wraps the caller's callback. It also gets
 * a download handler that builds a file URL from the report and the shared MedicalReportState,
 * then passes the URL and the request headers to downloadPdf. Custom reports download by their
 * stored file name. Other report types download a result file filtered by patient, date range,
 * type and order.
 */
package medicalreports.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListScope
import app.model5.MedicalReport
import app.model5.ReportType
import app.persistent.PersistentList
import app.di.BackendUrls
import app.utils.downloadPdf
import medical.report.MedicalReportState
import state.LoadState

/**
 * Builds the LazyColumn items for medical reports.
 */
internal class ReportListBuilder(
    private val reports: LoadState<PersistentList<MedicalReport>>,
    private val state: MedicalReportState,
    private val onClick: (MedicalReportState) -> Unit,
    private val context: Context,
    private val headers: HashMap<String, String>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The cast is unchecked, so this must only be invoked when reports is LoadState.Success,
        // because any other state throws ClassCastException.
        val list = (reports as LoadState.Success).data
        if (list.isNotEmpty()) {
            // Keys are null, so items are identified by position, and NullReportMapper makes every
            // content type null.
            scope.items(
                count = list.size,
                key = null,
                contentType = { index -> NullReportMapper(list[index]) },
            ) { index ->
                val currentReport = list[index]
                MedicalReportItem(
                    medicalReport = currentReport,
                    onClick = ReportFieldUpdater(state, onClick),
                    onDownload = { report: MedicalReport ->
                        if (report.reportType == ReportType.CUSTOM) {
                            // A custom report with no file name shows a short toast instead of
                            // starting a download.
                            if (report.fileName.isNotEmpty()) {
                                val fileName = currentReport.fileName
                                val downloadUrl = BackendUrls.resolve("https://api.clinic-portal.example/") + "vcp-v2/api/file-storage/$fileName"
                                context.downloadPdf(downloadUrl, headers)
                            } else {
                                Toast.makeText(context, "File name not available.", Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            // Store the selected report in the state and download its PDF
                            state.orderId = currentReport.orderId
                            // The lowercased enum name is written to state.type and also used as
                            // the type query parameter.
                            val reportType = currentReport.reportType.name.lowercase()
                            state.type = reportType
                            val endDate = state.endDate
                            val patientId = state.patientId
                            val startDate = state.startDate
                            val orderId = state.orderId
                            val downloadUrl = BackendUrls.resolve("https://api.clinic-portal.example/") + "vcp-v2/api/lab/csv-result?patientId=$patientId&startDate=$startDate&endDate=$endDate&type=$reportType&orderId=$orderId"
                            context.downloadPdf(downloadUrl, headers)
                        }
                    },
                )
            }
        } else {
            scope.item(
                key = null,
                contentType = null,
                content = ItemContent,
            )
        }
    }
}
