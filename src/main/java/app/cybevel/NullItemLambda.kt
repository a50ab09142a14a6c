/*
 * Single shared function object that ignores its argument and always returns null.
 */
package app.cybevel

object NullItemLambda : (Any?) -> Any?  {
    override fun invoke(item: Any?): Any? = null
}
