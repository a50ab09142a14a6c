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
