package androidx.compose.ui.platform

/**
 * The index checks of app.persistent.PersistentList's slices, under the names it imports them by.
 */

/** Throws when [fromIndex] until [toIndex] is not a range inside a list of [size] items. */
fun checkBounds(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}

/** Throws when [index] is not an element index of a list of [size] items. */
fun checkElementIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

/** The element index check of app.collections.persistent's vectors, under the name they import. */
fun indexCheck(index: Int, size: Int) = checkElementIndex(index, size)

/** Throws when [index] is not a position of a list iterator over [size] items (0..size). */
fun listIteratorIndexCheck(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}
