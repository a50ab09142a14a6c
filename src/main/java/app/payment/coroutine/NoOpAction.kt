/*
 * Shared stateless callback whose invoke does nothing, for slots needing a () -> Unit.
 */
package app.payment.coroutine

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
