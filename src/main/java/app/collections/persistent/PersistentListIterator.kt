package app.collections.persistent

/**
 * Base of the vector iterators: keeps the cursor [index] over [size] elements; the read-only ones
 * refuse the mutating calls, the builder's iterator overrides them.
 */
internal abstract class PersistentListIterator<E>(var index: Int, var size: Int) : MutableListIterator<E> {
    override fun hasNext(): Boolean = index < size

    override fun hasPrevious(): Boolean = index > 0

    override fun nextIndex(): Int = index

    override fun previousIndex(): Int = index - 1

    override fun add(element: E): Unit = throw UnsupportedOperationException("Operation is not supported for read-only collection")

    override fun remove(): Unit = throw UnsupportedOperationException("Operation is not supported for read-only collection")

    override fun set(element: E): Unit = throw UnsupportedOperationException("Operation is not supported for read-only collection")
}
