/*
 * No-op callback used as MessageDialog's default primary-button handler.
 */
package app.dialog

object DismissAction : () -> Unit {
    override fun invoke() = Unit
}
