/*
 * A mapper that ignores its argument and always returns null.
 */
package app.velmemex.ui

private object NullMapper : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
