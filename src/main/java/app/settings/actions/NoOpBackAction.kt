/*
 * Callback that does nothing; it is the dialog's default for onConfirm.
 */
package app.settings.actions

object NoOpBackAction : () -> Unit {
 override fun invoke() {}
}
