/*
 * Maps a list index to the transformed item at that index; an out-of-range index throws.
 */
package app.home

class IndexedItemMapper2(
    private val items: List<Any?>,
    private val transform: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return transform(item)
    }
}
