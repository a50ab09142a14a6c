/*
 * Defines a shared no-op callback used as a default click handler.
 */
package app.velmemex.ui

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
