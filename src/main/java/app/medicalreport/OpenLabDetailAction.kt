package app.medicalreport

import android.content.Context
import app.di.BackendUrls
import app.mapping.AppMappers.Companion.toResultTypeKeyString
import app.model5.ReportType
import app.utils.downloadPdf
import java.util.HashMap

/**
 * The lab report's Download: fetches the report's results for [patientId], the date range and
 * [orderId] as a file, with [headers] (the signed-in user's token), as the reports list downloads a row;
 * [type] is the report's kind (the radiology report's Download passes its own).
 */
internal class OpenLabDetailAction(
    private val fromDate: String,
    private val toDate: String,
    private val orderId: String,
    private val patientId: String,
    private val context: Context,
    private val headers: HashMap<String, String>,
    private val type: ReportType = ReportType.LAB,
) : () -> Unit {
    override fun invoke() {
        val type = type.toResultTypeKeyString()
        context.downloadPdf(
            BackendUrls.resolve("https://api.clinic-portal.example/") +
                "vcp-v2/api/lab/csv-result?patientId=$patientId&startDate=$fromDate&endDate=$toDate&type=$type&orderId=$orderId",
            headers,
        )
    }
}
