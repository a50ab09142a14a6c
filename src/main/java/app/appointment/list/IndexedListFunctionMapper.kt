package app.appointment.list

class IndexedListFunctionMapper(
    items: ej.c0_2<*>,
    mapper: NullReturningLambda
): (Int) -> Any? {

    private val mapper: (Any?) -> Any? = mapper
    private val items: List<*> = items

    /**
     * Same index lookup, but this mapper always returns null for any valid index.
     */
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper(item)
    }
}
