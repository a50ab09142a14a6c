/*
 * Maps every input to null, so ReportDetail's list rows get null content types.
 */
package app.report.ui

object NullItemMapper : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
