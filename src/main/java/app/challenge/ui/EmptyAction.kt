package app.challenge.ui

/**
 * Action that does nothing.
 */
internal object EmptyAction : () -> Unit {
    /**
     * Being an object, every use shares this one do-nothing instance.
     */
    override fun invoke() {}
}
