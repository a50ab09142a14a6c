/*
 * Maps an index to the result of SpecialityKeySelector applied to the snapshot item there; an
 * index outside the snapshot throws.
 */
package app.appointment.list

import androidx.paging.ItemSnapshotList

class IndexedListItemMapper(
    items: ItemSnapshotList<*>,
    mapper: SpecialityKeySelector
): (Int) -> Any? {

    private val mapper: (Any?) -> Any? = mapper
    private val items: List<*> = items

    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper(item)
    }
}
