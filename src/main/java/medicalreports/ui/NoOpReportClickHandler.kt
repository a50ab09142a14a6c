/*
 * Singleton report callback that ignores its argument; MedicalReportItem's default onClick.
 */
package medicalreports.ui

import app.model5.MedicalReport

object NoOpReportClickHandler : (MedicalReport) -> Unit {
    override fun invoke(p1: MedicalReport) {
    }
}
