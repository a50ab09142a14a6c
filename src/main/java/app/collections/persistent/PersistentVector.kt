package app.collections.persistent

import androidx.compose.ui.platform.indexCheck
import androidx.compose.ui.platform.listIteratorIndexCheck

/**
 * A vector of more than 32 elements: a trie of 32-slot nodes ([root], [rootShift] bits above the
 * leaves) holding all but the last elements, which sit in the 32-slot [tail].
 */
internal class PersistentVector<E>(
    override val size: Int,
    val rootShift: Int,
    val root: Array<Any?>,
    val tail: Array<Any?>
) : AbstractPersistentList<E>(), app.persistent.ImmutableList<E> {

    /** First index held by the tail: size - 1 rounded down to a multiple of 32. */
    private fun tailOffset(): Int = (size - 1) and 0x1f.inv()

    override fun add(element: E): app.persistent.PersistentList<E> =
        builder().apply { add(element) }.build()

    override fun removeAt(index: Int): app.persistent.PersistentList<E> {
        indexCheck(index, size)
        return builder().apply { removeAt(index) }.build()
    }

    fun builder(): PersistentVectorBuilder<E> = PersistentVectorBuilder(this, root, tail, rootShift)

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): E {
        indexCheck(index, size)
        if (index >= tailOffset()) return tail[index - tailOffset()] as E
        var node = root
        var shift = rootShift
        while (shift > 0) {
            node = node[(index shr shift) and 0x1f] as Array<Any?>
            shift -= 5
        }
        return node[index and 0x1f] as E
    }

    @Suppress("UNCHECKED_CAST")
    override fun listIterator(index: Int): ListIterator<E> {
        listIteratorIndexCheck(index, size)
        return RootAndTailIterator(root, index, tail as Array<E>, size, rootShift / 5 + 1)
    }
}
