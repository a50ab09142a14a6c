/*
 * Forwards each invocation to the wrapped callback; MessageDialog uses it for the secondary
 * button.
 */
package app.dialog

class ConfirmInvoker(
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
