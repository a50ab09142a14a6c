/*
 * A no-argument callback that does nothing when invoked.
 */
package app.home

object EmptyUnitAction : () -> Unit {
    override fun invoke() {
    }
}
