/*
 * Mapper function object that returns null for every item, null included.
 */
package app.report.ui

object NullResultMapper : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
