package challenge.details

class ItemIndexAccessor(
    private val items: List<Any>
) : (Int) -> Any? {

    // Reads the element like the list-based items() overload, but assigns no content type
    override fun invoke(index: Int): Any? {
        // An out-of-range index throws here; in-range indexes all yield null.
        items[index]
        return null
    }
}
