/*
 * A shared callback that does nothing, used as a default click handler.
 */
package app.ui.terms

object NoOpCallback : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
