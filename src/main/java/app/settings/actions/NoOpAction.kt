/*
 * Callback that does nothing; it is the dialog's default for onCancel.
 */
package app.settings.actions

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
