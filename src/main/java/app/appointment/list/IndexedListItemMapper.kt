package app.appointment.list

class IndexedListItemMapper(
    items: ej.c0_2<*>,
    mapper: SpecialityKeySelector
): (Int) -> Any? {

    private val mapper: (Any?) -> Any? = mapper
    private val items: List<*> = items

    /**
     * The index must lie within items; an out-of-range index throws from the list lookup.
     */
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper(item)
    }
}
