package app.tagging

/**
 * Content type used for every report row; always null.
 */
object EmptyKeyLambda : (Any?) -> Any? {
    /**
     * Ignores the item, so every row gets the same null content type.
     */
    override fun invoke(item: Any?): Any? {
        return null
    }
}
