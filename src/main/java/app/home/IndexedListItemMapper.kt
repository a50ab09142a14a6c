package app.home

import app.persistent.PersistentList

/** Looks up the item by index, then maps it. */
internal class IndexedListItemMapper(
    private val items: PersistentList<*>,
    private val transform: (Any?) -> Any?,
) : (Int) -> Any? {
    /**
     * Index must be within items; transform decides the returned value.
     */
    override fun invoke(index: Int): Any? = transform(items[index])
}
