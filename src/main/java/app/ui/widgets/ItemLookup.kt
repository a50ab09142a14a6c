/*
 * Gives each list index a null content type after reading that index from the list.
 */
package app.ui.widgets

class ItemLookup(
    private val items: List<Int>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
