/*
 * Wraps a no-argument callback and forwards each invocation straight to it.
 */
package medicalreports.ui

class ThunkCallback(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
