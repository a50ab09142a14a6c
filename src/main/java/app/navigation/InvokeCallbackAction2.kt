/*
 * Wraps a callback so that each invocation forwards to it once.
 */
package app.navigation

class InvokeCallbackAction2(val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
