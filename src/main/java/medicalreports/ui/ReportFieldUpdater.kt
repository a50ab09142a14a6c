/*
 * Report callback that skips reports with an empty order id or NONE type. For any other report, it
 * writes the order id, type and display name into the held state in place and passes that same
 * instance to onUpdate.
 */
package medicalreports.ui

import app.model5.MedicalReport
import app.model5.ReportType
import medical.report.MedicalReportState

class ReportFieldUpdater(
    private val state: MedicalReportState,
    private val onUpdate: (MedicalReportState) -> Unit
) : (MedicalReport) -> Unit {
    override fun invoke(medicalReport: MedicalReport) {
        val orderId = medicalReport.orderId
        if (orderId.isNotEmpty()) {
            val reportType = medicalReport.reportType
            if (reportType != ReportType.NONE) {
                state.orderId = orderId
                // The enum name is lowercased, so RADIOLOGY becomes "radiology".
                state.type = reportType.name.lowercase()
                state.displayName = medicalReport.displayName
                onUpdate(state)
            }
        }
    }
}
