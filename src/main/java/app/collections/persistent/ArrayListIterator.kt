package app.collections.persistent

import java.util.NoSuchElementException

/**
 * An iterator over the first [size] slots of a flat [array], as a small vector holds them.
 */
internal class ArrayListIterator<E>(
    val array: Array<Any?>,
    index: Int,
    size: Int
) : PersistentListIterator<E>(index, size) {

    @Suppress("UNCHECKED_CAST")
    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        return array[index++] as E
    }

    @Suppress("UNCHECKED_CAST")
    override fun previous(): E {
        if (!hasPrevious()) throw NoSuchElementException()
        return array[--index] as E
    }
}
