/*
 * Turns a list into an index function returning transform of each looked-up item.
 */
package app.cybevel

class ListItemMapper(
    private val items: List<Any?>,
    private val transform: (Any?) -> Any?,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return transform(item)
    }
}
