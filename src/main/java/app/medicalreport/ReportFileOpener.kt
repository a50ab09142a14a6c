/*
 * Acts as a click handler for a report item: it downloads the item's file with the shared headers,
 * or shows a short toast when the file name is empty.
 */
package app.medicalreport

import android.content.Context
import android.widget.Toast
import app.model5.MedicalReport
import app.utils.downloadPdf
import java.util.HashMap

class ReportFileOpener(
    private val context: Context,
    private val headers: HashMap<String, String>,
) : (MedicalReport) -> Unit {

    override fun invoke(report: MedicalReport) {
        if (report.fileName.isNotEmpty()) {
            // The file name becomes the last path segment after the resolved base and the fixed
            // storage path.
            val url = app.di.BackendUrls.resolve("https://api.example/") + "vcp-v2/api/file-storage/${report.fileName}"
            context.downloadPdf(url, headers)
        } else {
            Toast.makeText(context, "File name not available.", Toast.LENGTH_SHORT).show()
        }
    }
}
