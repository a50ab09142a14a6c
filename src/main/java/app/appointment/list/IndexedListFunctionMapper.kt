/*
 * Maps a list index to a value by reading the snapshot item there and passing it to
 * NullReturningLambda, so each result is null.
 */
package app.appointment.list

import androidx.paging.ItemSnapshotList

class IndexedListFunctionMapper(
    items: ItemSnapshotList<*>,
    mapper: NullReturningLambda
): (Int) -> Any? {

    private val mapper: (Any?) -> Any? = mapper
    private val items: List<*> = items

    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper(item)
    }
}
