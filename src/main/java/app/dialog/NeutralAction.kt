/*
 * No-op callback used as MessageDialog's default dismiss handler.
 */
package app.dialog

object NeutralAction : () -> Unit {
    override fun invoke() = Unit
}
