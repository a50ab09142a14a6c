package chart

import app.persistent.PersistentList

/**
 * Maps a list index to the result of [function] for the element at that index.
 */
class IndexedMapper(
    private val list: PersistentList<*>,
    private val function: NoOpSelector,
) : Function1<Int, Any?> {
    /**
     * The lazy list calls this with indices 0 until size, as contentType.
     */
    public override operator fun invoke(p1: Int): Any? {
        return function.invoke(list.get(p1))
    }
}
