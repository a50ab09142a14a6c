/*
 * Forwards each invocation to the wrapped callback; MessageDialog uses it for the primary button.
 */
package app.dialog

class NeutralInvoker(
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
