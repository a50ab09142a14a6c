/*
 * Maps any input, including null, to null and ignores its argument.
 */
package app.trends

object NullMapper : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? = null
}
