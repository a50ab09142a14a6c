/*
 * Maps an index to mapper(items[index]); an index outside items throws IndexOutOfBoundsException.
 */
package app.velmemex.ui

private class IndexedItemMapper(
    private val items: List<Any?>,
    private val mapper: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return mapper(items[p1])
    }
}
