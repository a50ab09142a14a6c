/*
 * A shared callback that does nothing when invoked.
 */
package app.navigation2

object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
