/*
 * Forwards each invocation unchanged to the wrapped function c.
 */
package ui.verifyaccount.otp

class OnDismissAction(private val c: () -> Unit) : () -> Unit {
    override fun invoke() {
        c()
    }
}
