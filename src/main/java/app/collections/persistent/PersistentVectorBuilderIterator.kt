package app.collections.persistent

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

/**
 * Builder iterator allows iterating over a builder and updating all its related parts.
 */
internal class PersistentVectorBuilderIterator<T>(
    val builder: PersistentVectorBuilder<T>,
    index: Int,
) : PersistentListIterator<T>(index, builder.size) {

    /**
     * Null when the builder has no root; then every element is read directly from the tail.
     */
    var trieIterator: TrieIterator<T>? = null
    var expectedModCount = builder.modCount
    var lastReturned = -1

    init {
        resetIterator()
    }

    fun checkForComodification() {
        if (expectedModCount != builder.modCount) throw ConcurrentModificationException()
    }

    /**
     * Adds an element to the list at the position of this iterator and
     * resets this iterator on the builder
     */
    override fun add(element: T) {
        checkForComodification()
        builder.add(index, element)
        index++
        size = builder.size
        // Takes the builder's new count so this iterator's own change does not trip
        // checkForComodification.
        expectedModCount = builder.modCount
        // Cleared so remove or set right after add throws IllegalStateException.
        lastReturned = -1
        resetIterator()
    }

    /**
     * Sets the iterator to the current state of the builder
     */
    fun resetIterator() {
        val root = builder.root
        if (root == null) {
            trieIterator = null
            return
        }
        val tailOffset = (builder.size - 1).and(((1 shl 5) - 1).inv())
        val rootSize = index.coerceAtMost(tailOffset)
        // Converts the shift to a level count, e.g. shift 5 gives height 2.
        val rootShift = (builder.rootShift / 5) + 1
        trieIterator.let {
            if (it == null) {
                trieIterator = TrieIterator(root, rootSize, tailOffset, rootShift)
                return
            }
            it.index = rootSize
            it.size = tailOffset
            it.height = rootShift
            // The path array is reused unless the trie has grown taller than it.
            if (it.path.size < rootShift) it.path = arrayOfNulls(rootShift)
            it.path[0] = root
            val atEnd = rootSize == tailOffset
            // at the end the path is filled for the last element, one before rootSize
            it.atEnd = atEnd
            // Level 0 already holds the root, so filling starts at level 1.
            it.fillPath(rootSize - (if (atEnd) 1 else 0), 1)
        }
    }

    /**
     * Iterates over builder's trie first, then over tail
     */
    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        checkForComodification()
        if (!hasNext()) throw NoSuchElementException()
        lastReturned = index
        return trieIterator.let {
            // With no trie, index is the tail position itself.
            if (it == null) return builder.tail[index++] as T
            if (it.hasNext()) index++
            else return builder.tail[index++ - it.size] as T
            return it.next()
        }
    }

    /**
     * Iterates in reverse order through tail, then the builder's trie
     */
    @Suppress("UNCHECKED_CAST")
    override fun previous(): T {
        checkForComodification()
        if (!hasPrevious()) throw NoSuchElementException()
        val i = index - 1
        lastReturned = i
        return trieIterator.let {
            if (it == null) {
                index = i
                return builder.tail[i] as T
            }
            // Index 65 with a trie of 64 means the previous element is tail[0].
            if (index > it.size) {
                index = i
                return builder.tail[i - it.size] as T
            }
            index = i
            return it.previous()
        }
    }

    /**
     * Removes an element from the builder using [PersistentVectorBuilder.removeAt], then
     * resets the iterator
     */
    override fun remove() {
        checkForComodification()
        if (lastReturned == -1) throw IllegalStateException()
        builder.removeAt(lastReturned)
        // After next(), lastReturned is index - 1, so index steps back one. After previous(), it
        // already equals index.
        if (lastReturned < index) index = lastReturned
        size = builder.size
        expectedModCount = builder.modCount
        lastReturned = -1
        resetIterator()
    }

    /**
     * Replaces the last returned element with [element] using [PersistentVectorBuilder.set], then resets this
     * iterator.
     */
    override fun set(element: T) {
        checkForComodification()
        if (lastReturned == -1) throw IllegalStateException()
        // lastReturned is kept, so set may be repeated, and the size is unchanged.
        builder.set(lastReturned, element)
        expectedModCount = builder.modCount
        resetIterator()
    }
}
