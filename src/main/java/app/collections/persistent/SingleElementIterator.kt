/*
 * Iterates over exactly one element: next is valid only at index 0 and previous only at index 1,
 * and both return value and move the index.
 */
package app.collections.persistent

import java.util.NoSuchElementException

/**
 * An iterator that returns a single element
 */
internal class SingleElementIterator<E>(
    val value: E,
    index: Int
) : PersistentListIterator<E>(index, 1) {

    override fun next() = if (hasNext()) value.apply { index++ } else throw NoSuchElementException()

    override fun previous() = if (hasPrevious()) value.apply { index-- } else throw NoSuchElementException()

}
