/*
 * Holds a small persistent list of up to 32 elements in one flat array. Every change copies the
 * array and returns a new list, leaving this one as it was. When the array would grow past 32, add
 * moves on to a PersistentVector and addAll moves on to a builder made from this list and its
 * array. Reads, searches and iteration go straight to the array.
 */
package app.collections.persistent

import androidx.compose.ui.platform.indexCheck
import androidx.compose.ui.platform.listIteratorIndexCheck

internal class PersistentVectorList<E>(
    val array: Array<Any?>
) : AbstractPersistentList<E>(), app.persistent.ImmutableList<E> {

    override fun add(element: E): app.persistent.PersistentList<E> {
        // While the array has room, copy it with one extra slot and put the element in that slot;
        // for example, size 5 becomes 6 with the element at index 5.
        if (array.size < 32) {
            return PersistentVectorList(array.copyOf(array.size + 1).apply {
                this[this.size - 1] = element
            })
        }
        // The array is full, so it is passed on together with a new 32-slot tail that holds the
        // element at slot 0, and the new size is 33.
        val tail = arrayOfNulls<Any?>(32).apply { this[0] = element }
        return PersistentVector(array.size + 1, 0, array, tail)
    }

    fun addAll(elements: Collection<E>): app.persistent.PersistentList<E> {
        // If the combined count fits in 32, a single copy holds the old elements followed by the
        // new ones. For example, 30 + 2 stays flat, while 30 + 3 goes through the builder.
        if (array.size + elements.size <= 32) {
            return PersistentVectorList(array.copyOf(array.size + elements.size).also { newArray ->
                elements.forEachIndexed { index, element -> newArray[array.size + index] = element }
            })
        }
        return builder().apply {
            addAll(elements)
        }.build()
    }

    fun builder(): PersistentVectorBuilder<E> = PersistentVectorBuilder(
        this,
        null,
        array,
        0
    )

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): E {
        indexCheck(index, array.size)
        return array[index] as E
    }

    override fun removeAt(index: Int): app.persistent.PersistentList<E> {
        indexCheck(index, array.size)
        return when {
            // Removing the only element returns the shared EMPTY instance rather than a
            // zero-length copy.
            array.size == 1 -> {
                @Suppress("UNCHECKED_CAST")
                EMPTY as app.persistent.PersistentList<E>
            }
            else -> {
                // copyOf drops the last slot, then copyInto shifts everything after index one
                // place left; for example, removing index 1 of [a, b, c] gives [a, c].
                val newArray = array.copyOf(array.size - 1).apply {
                    array.copyInto(this, index, index + 1, array.size)
                }
                PersistentVectorList(newArray)
            }
        }
    }

    override fun indexOf(element: E): Int {
        return array.indexOf(element)
    }

    override fun lastIndexOf(element: E): Int {
        return array.lastIndexOf(element)
    }

    override fun listIterator(index: Int): ListIterator<E> {
        listIteratorIndexCheck(index, array.size)
        return ArrayListIterator(array, index, size)
    }

    override val size: Int
        get() = array.size

    companion object {
        /**
         * Typed as Nothing so that one shared instance can be cast to a list of any element type.
         */
        val EMPTY = PersistentVectorList<Nothing>(emptyArray())
    }
}
