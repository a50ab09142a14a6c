package goalcompletion.details

// reads the item at the index; the items have no content type
class ListItemLookup(val items: List<*>) : (Int) -> Any? {
    /**
     * The read throws for an out-of-range index, and the result is always null.
     */
    override fun invoke(it: Int): Any? {
        items[it]
        return null
    }
}
