/*
 * A report handler that ignores its argument, usable where one is required.
 */
package app.report.ui

import app.model5.MedicalReport

object NoOpKeyHandler : (MedicalReport) -> Unit {
    override fun invoke(p1: MedicalReport) {}
}
