package app.collections.persistent

import androidx.compose.ui.platform.indexCheck
import androidx.compose.ui.platform.listIteratorIndexCheck
import app.persistent.PersistentList

/**
 * A mutable view of a persistent [vector]: changes go to its own trie ([root] at [rootShift] and
 * [tail]) and [build] makes a new persistent list of them; [vector] is returned while nothing has
 * changed. Each change lays the trie out again from the elements, so the source is never touched.
 */
internal class PersistentVectorBuilder<E>(
    private var vector: PersistentList<E>,
    var root: Array<Any?>?,
    var tail: Array<Any?>,
    var rootShift: Int
) : AbstractMutableList<E>() {

    override var size: Int = vector.size
        private set

    /** Counts structural changes, so an iterator can tell it was left behind. */
    var modCount: Int = 0
        private set

    private var changed = false

    /** First index held by the tail: size - 1 rounded down to a multiple of 32; 0 when empty. */
    private fun tailOffset(): Int = if (size <= 32) 0 else (size - 1) and 0x1f.inv()

    fun build(): PersistentList<E> {
        if (!changed) return vector
        changed = false
        val root = root
        vector = when {
            root == null && size == 0 -> PersistentVectorList.EMPTY
            root == null -> PersistentVectorList(tail.copyOf(size))
            else -> PersistentVector(size, rootShift, root, tail)
        }
        return vector
    }

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): E {
        indexCheck(index, size)
        val root = root ?: return tail[index] as E
        val tailOffset = tailOffset()
        if (index >= tailOffset) return tail[index - tailOffset] as E
        var node: Array<Any?> = root
        var shift = rootShift
        while (shift > 0) {
            node = node[(index shr shift) and 0x1f] as Array<Any?>
            shift -= 5
        }
        return node[index and 0x1f] as E
    }

    override fun add(index: Int, element: E) {
        listIteratorIndexCheck(index, size)
        relayout(toMutableList().apply { add(index, element) })
    }

    override fun removeAt(index: Int): E {
        indexCheck(index, size)
        val elements = toMutableList()
        val removed = elements.removeAt(index)
        relayout(elements)
        return removed
    }

    override fun set(index: Int, element: E): E {
        indexCheck(index, size)
        val elements = toMutableList()
        val old = elements.set(index, element)
        // Same size, so the iterators stay valid: only the layout is renewed.
        layOut(elements)
        changed = true
        return old
    }

    override fun iterator(): MutableIterator<E> = listIterator(0)

    override fun listIterator(): MutableListIterator<E> = listIterator(0)

    override fun listIterator(index: Int): MutableListIterator<E> {
        listIteratorIndexCheck(index, size)
        return PersistentVectorBuilderIterator(this, index)
    }

    /** Lays out [elements] as the new contents and counts a structural change. */
    private fun relayout(elements: List<E>) {
        layOut(elements)
        changed = true
        modCount++
    }

    /**
     * Up to 32 elements fit in the tail alone; beyond that, full 32-element leaves below
     * tailOffset go into the trie, grouped by 32 per level until one node is left.
     */
    private fun layOut(elements: List<E>) {
        size = elements.size
        if (size <= 32) {
            root = null
            rootShift = 0
            tail = arrayOfNulls<Any?>(32).also { t -> elements.forEachIndexed { i, e -> t[i] = e } }
            return
        }
        val tailOffset = (size - 1) and 0x1f.inv()
        var level: List<Array<Any?>> = (0 until tailOffset step 32).map { start ->
            arrayOfNulls<Any?>(32).also { leaf -> for (i in 0 until 32) leaf[i] = elements[start + i] }
        }
        var shift = 0
        while (level.size > 1) {
            level = level.chunked(32).map { group ->
                arrayOfNulls<Any?>(32).also { node -> group.forEachIndexed { i, child -> node[i] = child } }
            }
            shift += 5
        }
        root = level[0]
        rootShift = shift
        tail = arrayOfNulls<Any?>(32).also { t -> for (i in tailOffset until size) t[i - tailOffset] = elements[i] }
    }
}
