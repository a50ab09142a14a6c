/*
 * Forwarding wrapper: invoking it calls the stored callback once.
 */
package app.location.picker

internal class ActionCallbackWrapperB(
    val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {

        callback.invoke()
    }
}
