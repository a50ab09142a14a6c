package medicalreports.ui

/**
 * Returns null for every item (content type of the LazyColumn report items).
 */
internal object NullReportMapper : (Any?) -> Any? {
    /**
     * Same null type for every item, so rows can reuse each other's composition.
     */
    override fun invoke(item: Any?): Any? {
        return null
    }
}
