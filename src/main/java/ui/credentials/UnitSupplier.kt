package ui.credentials

/**
 * No-op callback that only returns Unit.
 */
object UnitSupplier : () -> Unit {
    /**
     * Has no side effects; fits any parameter expecting a () -> Unit.
     */
    override fun invoke() = Unit
}
