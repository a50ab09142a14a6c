/*
 * No-op callback used as MessageDialog's default tertiary-button handler.
 */
package app.dialog

object CancelAction : () -> Unit {
    override fun invoke() = Unit
}
