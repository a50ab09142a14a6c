package app.persistent

import androidx.compose.ui.platform.checkBounds
import androidx.compose.ui.platform.checkElementIndex

/**
 * A read-only [List] whose sub-lists are slices of the same list
 */
interface PersistentList<out E> : List<E> {

    override fun subList(fromIndex: Int, toIndex: Int): PersistentListSlice<E>

    /**
     * A class that represents slice of original immutable collection
     */
    class PersistentListSlice<out E>(val source: PersistentList<E>, val offset: Int, end: Int) : AbstractList<E>(), PersistentList<E> {
        // For example, offset 2 and end 5 give size 3.
        override val size: Int = end - offset

        init {
            // The range is checked once here; get and subList rely on it.
            checkBounds(offset, end, source.size)
        }

        override fun get(index: Int): E {
            checkElementIndex(index, size)
            return source[offset + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): PersistentListSlice<E> {
            checkBounds(fromIndex, toIndex, size)
            // A nested slice points at the original source with offsets added, so slices never
            // chain; e.g. a slice at offset 2 with subList(1, 3) reads source 3 until 5.
            return PersistentListSlice(source, offset + fromIndex, offset + toIndex)
        }
    }
}
