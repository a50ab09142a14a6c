package app.challenge.ui4

/**
 * Returns null for any item, giving all items one content type.
 */
internal object NoContentType : (Any?) -> Any? {
    override fun invoke(i: Any?): Any? = null
}
