/*
 * Returns null for any input; the screen content passes it as contentType.
 */
package app.challenge.ui4

internal object NoKeyType : (Any?) -> Any? {
    override fun invoke(i: Any?): Any? = null
}
