package app.melretia.ui

import app.wallet2.RecentActivity

// Resolves the content type of the item at the given index
internal class ItemKeyLambda(
    private val items: List<RecentActivity>,
    private val itemKey: (Any?) -> Any?
) : (Int) -> Any? {
    /**
     * The index must be within the bounds of items. The list passes indices from 0 up to size
     * minus 1.
     */
    override fun invoke(index: Int): Any? {
        return itemKey.invoke(items[index])
    }
}
