/*
 * Callback with no arguments and no effect, for slots that require a () -> Unit.
 */
package app.navigation

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
