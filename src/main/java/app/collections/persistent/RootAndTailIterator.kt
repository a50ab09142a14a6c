/*
 * Walks a persistent vector in two parts. A TrieIterator covers the root's full 32-element leaves,
 * then the tail array is read directly. This iterator's index counts across both parts.
 */
package app.collections.persistent

import java.util.NoSuchElementException

/**
 * An iterator for persistent vectors that returns elements from [root] trie and [tail] separately.
 */
internal class RootAndTailIterator<T>(
    root: Array<Any?>,
    index: Int,
    val tail: Array<T>,
    size: Int,
    height: Int
) : PersistentListIterator<T>(index, size) {
    val rootIterator: TrieIterator<T>

    init {
        // Rounding size-1 down to a multiple of 32 gives the count held in the root; for example,
        // size 70 gives 64, so positions 64..69 come from the tail.
        val tailOffset = (size - 1) and 0x1f.inv()
        val rootIndex = if (index > tailOffset) tailOffset else index
        rootIterator = TrieIterator(root, rootIndex, tailOffset, height)
    }

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        if (rootIterator.hasNext()) {
            index++
            return rootIterator.next()
        }
        return tail[index++ - rootIterator.size]
    }

    override fun previous(): T {
        if (!hasPrevious()) throw NoSuchElementException()
        // Past the root's size, the previous element still lies in the tail.
        if (index > rootIterator.size) {
            return tail[--index - rootIterator.size]
        }
        index--
        return rootIterator.previous()
    }
}
