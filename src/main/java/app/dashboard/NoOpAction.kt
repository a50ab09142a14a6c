/*
 * Shared no-argument action that does nothing; AppointmentItemsContent passes it as onCall.
 */
package app.dashboard

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
