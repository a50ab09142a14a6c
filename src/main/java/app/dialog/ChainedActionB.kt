/*
 * Runs first and then second, as one no-argument action.
 */
package app.dialog

class ChainedActionB(
    val first: () -> Unit,
    val second: () -> Unit
) : () -> Unit {
    override fun invoke() {
        first.invoke()
        second.invoke()
    }
}
