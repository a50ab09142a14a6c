/*
 * Forwards each MedicalReport unchanged to the wrapped handler, as a named function class.
 */
package app.report.ui

import app.model5.MedicalReport

internal class KeyHandlerWrapper(private val handler: (MedicalReport) -> Unit) :
    (MedicalReport) -> Unit {
    override fun invoke(p1: MedicalReport) {
        handler.invoke(p1)
    }
}
