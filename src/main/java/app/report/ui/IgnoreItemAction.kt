/*
 * A shared MedicalReport callback that ignores its argument, usable as a default.
 */
package app.report.ui

import app.model5.MedicalReport

object IgnoreItemAction : (MedicalReport) -> Unit {
    override fun invoke(item: MedicalReport) {}
}
