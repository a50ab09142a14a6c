package app.report.ui

/**
 * Maps any input, including null, to null.
 */
object NullItemMapper2 : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null
}
