package app.report.ui

// Maps a list position to the mapper's result for the item at that position
class IndexedItemMapper3(
    items: List<Any?>,
    mapper: NullResultMapper
) : (Int) -> Any? {
    val mapper: (Any?) -> Any? = mapper
    val items: List<Any?> = items

    /**
     * index must lie in 0 until items.size, or the list read throws.
     */
    override fun invoke(index: Int): Any? = mapper(items[index])
}
