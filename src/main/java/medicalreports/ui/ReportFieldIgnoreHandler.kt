/*
 * Singleton callback that takes a MedicalReportState and leaves it untouched.
 */
package medicalreports.ui

import medical.report.MedicalReportState

object ReportFieldIgnoreHandler : (MedicalReportState) -> Unit {
    override fun invoke(state: MedicalReportState) {
    }
}
