/*
 * Callback that does nothing; it is the dialog's default for onDismiss.
 */
package app.settings.actions

object NoOpDismissAction : () -> Unit {
    override fun invoke() {
    }
}
