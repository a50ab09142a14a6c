/*
 * A shared callback that does nothing when invoked.
 */
package app.navigation2

object EmptyAction2 : () -> Unit {
    override fun invoke() {
    }
}
