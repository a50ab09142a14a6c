/*
 * Wraps a MedicalReport-taking callback in a class that forwards each call unchanged.
 */
package app.doctor.ui

import app.model5.MedicalReport

internal class ValueCallback(
    private val callback: (MedicalReport) -> Unit,
) : (MedicalReport) -> Unit {

    override fun invoke(report: MedicalReport) {
        callback(report)
    }
}
