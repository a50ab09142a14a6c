/*
 * Maps an index to the mapped list element; an out-of-range index throws.
 */
package app.trends

class IndexedListMapper(
    private val items: List<Any?>,
    private val mapper: (Any?) -> Any?
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = mapper(items[index])
}
