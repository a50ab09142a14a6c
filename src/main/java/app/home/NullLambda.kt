/*
 * Function that ignores its argument and always returns null.
 */
package app.home

object NullLambda : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        return null
    }
}
