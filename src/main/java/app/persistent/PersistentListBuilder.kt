package app.persistent

/**
 * A [PersistentList] whose operations return another such list, built through a [PersistentListBuilder].
 */
interface EditablePersistentList<E> : PersistentList<E> {

    fun removeAt(index: Int): EditablePersistentList<E>

    fun add(item: E): EditablePersistentList<E>

    fun remove(item: E): EditablePersistentList<E>

    /**
     * A mutable counterpart whose changes become an immutable list only when build is called.
     */
    interface PersistentListBuilder<E> : MutableList<E> {
        /**
         * Build the immutable version of this list
         */
        fun build(): EditablePersistentList<E>
    }
}
