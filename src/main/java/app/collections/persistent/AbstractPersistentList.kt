package app.collections.persistent

import app.persistent.PersistentList

/**
 * Base of the persistent vectors: a read-only list whose add and removeAt return a new list and
 * leave this one as it is; sub-lists are slices of it.
 */
internal abstract class AbstractPersistentList<E> : AbstractList<E>(), PersistentList<E> {

    abstract fun add(element: E): PersistentList<E>

    abstract fun removeAt(index: Int): PersistentList<E>

    override fun subList(fromIndex: Int, toIndex: Int): PersistentList.PersistentListSlice<E> =
        PersistentList.PersistentListSlice(this, fromIndex, toIndex)

    override fun iterator(): Iterator<E> = listIterator(0)

    override fun listIterator(): ListIterator<E> = listIterator(0)
}
