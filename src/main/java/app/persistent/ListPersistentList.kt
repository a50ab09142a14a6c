package app.persistent

/**
 * A [PersistentList] over its own copy of the given items, so later changes to the source do not
 * show through; sub-lists are slices of it.
 */
class ListPersistentList<E>(items: Iterable<E>) : AbstractList<E>(), PersistentList<E> {

    private val items: List<E> = items.toList()

    override val size: Int get() = items.size

    override fun get(index: Int): E = items[index]

    override fun subList(fromIndex: Int, toIndex: Int): PersistentList.PersistentListSlice<E> =
        PersistentList.PersistentListSlice(this, fromIndex, toIndex)
}
