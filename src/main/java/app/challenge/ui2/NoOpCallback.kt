/*
 * A singleton no-argument callback that does nothing, usable as a default action.
 */
package app.challenge.ui2

object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
