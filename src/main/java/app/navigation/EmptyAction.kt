/*
 * Shared callback that does nothing, for any () -> Unit slot.
 */
package app.navigation

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
