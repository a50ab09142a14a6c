/*
 * Turns a list and a per-item transform into a function from index to value.
 */
package app.report.ui

import app.model5.MedicalReportResult

class IndexedItemMapper2(
    private val items: List<MedicalReportResult>,
    private val transform: (MedicalReportResult) -> Any?,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside 0 until items.size throws IndexOutOfBoundsException.
        val item = items[index]
        return transform(item)
    }
}
