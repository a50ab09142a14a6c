/*
 * Turns an index into a value by mapping items[index] through mapper.
 */
package app.report.ui

internal class IndexedItemMapper(private val items: List<Any?>, private val mapper: (Any?) -> Any?) : (Int) -> Any? {
    override fun invoke(itemIndex: Int): Any? {
        val item = items[itemIndex]
        return mapper(item)
    }

}
