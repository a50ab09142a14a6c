/*
 * Calls two callbacks in order; if the first throws, the second is skipped.
 */
package app.dialog

class SequentialActionPair(
    private val firstAction: () -> Unit,
    private val secondAction: () -> Unit
) : () -> Unit {
    override fun invoke() {
        firstAction()
        secondAction()
    }
}
