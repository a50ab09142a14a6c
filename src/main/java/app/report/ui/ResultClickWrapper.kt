/*
 * Function object that passes each report unchanged to the wrapped callback.
 */
package app.report.ui

import app.model5.MedicalReport

class ResultClickWrapper(val onClick: (MedicalReport) -> Unit) : (MedicalReport) -> Unit {
    override fun invoke(report: MedicalReport) {
        onClick(report)
    }
}
