/*
 * Forwards each invocation to the wrapped callback; MessageDialog uses it for the tertiary button.
 */
package app.dialog

class CancelInvoker(
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
