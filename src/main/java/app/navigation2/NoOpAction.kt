/*
 * A shared callback that does nothing, for parameters that need a () -> Unit.
 */
package app.navigation2

object NoOpAction : () -> Unit {

    override fun invoke() {

    }
}
