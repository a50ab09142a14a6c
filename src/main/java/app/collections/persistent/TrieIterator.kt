/*
 * Walks the elements of a 32-way trie in index order. path holds the node at each level, from the
 * root down to the current leaf. A step forward or back only refills the levels below the lowest
 * one whose child index changed. atEnd marks index == size, where path still points at the last
 * element's leaf.
 */
package app.collections.persistent

import java.util.NoSuchElementException

/**
 * Trie iterator.
 */
internal class TrieIterator<E>(
    root: Array<Any?>,
    index: Int,
    size: Int,
    var height: Int
) : PersistentListIterator<E>(index, size) {
    var path = arrayOfNulls<Any?>(height)
    var atEnd: Boolean = index == size

    init {
        path[0] = root
        fillPath(index - (if (atEnd) 1 else 0), 1)
    }

    @Suppress("UNCHECKED_CAST")
    fun currentElement(): E = (path[height - 1] as Array<E>)[index and 0x1f]

    @Suppress("UNCHECKED_CAST")
    fun fillPath(index: Int, rootSize: Int) {
        // Each level from rootSize down picks a child using the next 5 bits of index, high bits
        // first. For example, height 3 with rootSize 1 uses bits 10–14, then bits 5–9, and
        // currentElement then takes the low 5 bits.
        var shift = 5 * (height - rootSize)
        for (level in (rootSize until height)) {
            val node = path[level - 1] as Array<Any?>
            path[level] = node[(index shr shift) and 0x1f]
            shift -= 5
        }
    }

    /**
     * Iterates over all elements in branching factors of 2^5 using a stack.
     */
    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        return currentElement().apply {
            index++
            if (index == size) {
                atEnd = true
                return@apply
            }
            var shift = 0
            // Counts the trailing zero 5-bit groups to find how many levels changed. Index 64
            // gives shift 5, so only the leaf is refilled; index 1024 with height 3 gives shift
            // 10, so two levels are refilled.
            while (index.shr(shift).and(0x1f) == 0) {
                shift += 5
            }
            if (shift > 0) fillPath(index, (height - 1) - (shift / 5) + 1)
        }
    }

    /**
     * Iterates backwards in branching factors of 2^5 using a stack.
     */
    override fun previous(): E {
        if (!hasPrevious()) throw NoSuchElementException()
        index--
        if (atEnd) {
            atEnd = false
            return currentElement()
        }
        var shift = 0
        // Trailing groups of all ones mean the index stepped back across a boundary; for example,
        // 63 gives shift 5, so the leaf is refilled.
        while (index.shr(shift).and(0x1f) == 31) {
            shift += 5
        }
        if (shift > 0) fillPath(index, (height - 1) - (shift / 5) + 1)
        return currentElement()
    }
}
