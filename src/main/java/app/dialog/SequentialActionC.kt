/*
 * A function object that runs firstAction and then secondAction on each call.
 */
package app.dialog

class SequentialActionC(
    val firstAction: () -> Unit,
    val secondAction: () -> Unit
) : (() -> Unit) {
    override fun invoke() {
        firstAction()
        secondAction()
    }
}
