/*
 * A no-argument action that calls onSelect with its fixed result, fit for click handlers.
 */
package app.report.ui

import app.model5.MedicalReportResult

internal class ReportItemAction(
        private val onSelect: (MedicalReportResult) -> Unit,
        private val item: MedicalReportResult
) : () -> Unit {
    override fun invoke() {
        onSelect(item)
    }
}
