/*
 * Runs first and then second, as one no-argument action.
 */
package app.dialog

class ChainedAction2(
    val first: () -> Unit,
    val second: () -> Unit
) : () -> Unit {
    override fun invoke() {
        first.invoke()
        second.invoke()
    }
}
