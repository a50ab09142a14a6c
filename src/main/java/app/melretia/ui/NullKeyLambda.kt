package app.melretia.ui

// Content type given to every recent activity item
internal object NullKeyLambda : (Any?) -> Any? {
    /**
     * Every row gets the same null content type, so all rows share one type.
     */
    override fun invoke(item: Any?): Any? = null
}
