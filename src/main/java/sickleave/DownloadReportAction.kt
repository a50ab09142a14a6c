/*
 * Runs as a click callback: builds the sick-leave report URL from the patient id and dates, fills
 * the auth headers, then starts the PDF download.
 */
package sickleave

import ae.torvevik.vcp.ui.screen.sick_leave.SickLeaveDetailViewModel
import android.content.Context
import app.mapping.AppMappers
import app.utils.downloadPdf
import app.di.BackendUrls
import kotlinx.coroutines.runBlocking
import app.model5.ReportType
import java.util.HashMap

internal class DownloadReportAction(
    private val patientId: String,
    private val fromDate: String,
    private val toDate: String,
    private val viewModel: SickLeaveDetailViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        val reportType = with(AppMappers) { ReportType.SICK_LEAVE.toResultTypeKeyString() }
        val url =
            BackendUrls.resolve("https://reports-api.example/") + "vcp-v2/api/clinical/medical/report/download?patientId=$patientId" +
                "&fromDate=$fromDate&toDate=$toDate&type=$reportType"
        val headers: HashMap<String, String> = HashMap()
        // Blocks the calling thread until the headers are filled, so downloadPdf runs only after
        // refreshHeaders returns; with no stored user data, the map stays empty.
        runBlocking {
            viewModel.refreshHeaders(headers)
        }
        context.downloadPdf(url, headers)
    }
}
