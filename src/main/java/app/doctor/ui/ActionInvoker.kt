/*
 * Wraps a no-argument lambda in a class that forwards each invocation.
 */
package app.doctor.ui

internal class ActionInvoker(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
