package app.tagging

/**
 * Zero-argument lambda adapter that bridges the "continue" button callback
 * to the lambda parameter. Invoking it runs the parent's continue action.
 */
class ContinueClickAction(
    private val onContinue: () -> Unit
) : () -> Unit {

    override fun invoke() {
        // Forwards with no arguments, so no selection reaches the parent.
        onContinue()
    }
}
