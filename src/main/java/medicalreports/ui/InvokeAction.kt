package medicalreports.ui

/**
 * Invokes the wrapped [action].
 */
internal class InvokeAction(
    private val action: () -> Unit,
) : () -> Unit {
    /**
     * Forwards to the wrapped action with no other effect.
     */
    override fun invoke() {
        action()
    }
}
