/*
 * Stateless singleton whose invoke returns immediately; usable wherever a () -> Unit is expected.
 */
package app.payment.coroutine

/**
 * No-op action.
 */
object NoOpUnitAction : () -> Unit {
    override fun invoke() {
    }
}
