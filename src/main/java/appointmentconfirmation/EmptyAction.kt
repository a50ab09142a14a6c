/*
 * No-op callback for places that require a () -> Unit.
 */
package appointmentconfirmation

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
