/*
 * Do-nothing report callback, used as showReport's default onClick.
 */
package app.tagging

import app.model5.MedicalReport

object ReportSelectNoop: (MedicalReport) -> Unit {
    override fun invoke( report: MedicalReport) {
    }
}
