/*
 * Singleton report callback that ignores its argument; MedicalReportItem's default onDownload.
 */
package medicalreports.ui

import app.model5.MedicalReport

object NoOpReportDownloadHandler : (MedicalReport) -> Unit {
    override fun invoke(p1: MedicalReport) {
    }
}
