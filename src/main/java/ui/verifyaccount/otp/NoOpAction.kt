/*
 * Callback that does nothing; OtpInput uses it as the default click handler.
 */
package ui.verifyaccount.otp

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
