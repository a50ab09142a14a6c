/*
 * Converts any Number to Int for the callback; other values, including null, throw.
 */
package app.height

internal class IntCallbackAdapter(
    private val callback: (Int) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        callback((value as Number).toInt())
    }
}
