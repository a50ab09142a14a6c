/*
 * Runs two callbacks in order, first then second; if first throws, second is skipped.
 */
package app.dialog

class SequentialAction(
    private val first: () -> Unit,
    private val second: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        first()
        second()
    }
}
