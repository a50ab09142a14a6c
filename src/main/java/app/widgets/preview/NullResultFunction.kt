/*
 * A mapper that ignores its argument and always returns null.
 */
package app.widgets.preview

object NullResultFunction: Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}
