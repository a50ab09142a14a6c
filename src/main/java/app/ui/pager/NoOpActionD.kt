package app.ui.pager

/**
 * No-op helper with default behavior.
 */
internal object NoOpActionD : Function0<Unit> {
    /**
     * One shared instance; calling it has no effect and returns Unit.
     */
    override fun invoke() = Unit
}
