package app.home

import app.persistent.PersistentList

/** Looks up an item in a [PersistentList] by index and maps it via the corresponding lambda. */
internal class IndexedItemMapper(
    private val items: PersistentList<*>,
    private val transform: (Any?) -> Any?,
) : (Int) -> Any? {
    /**
     * Index must be within items; the element reaches transform unchanged.
     */
    override fun invoke(index: Int): Any? = transform(items[index])
}
