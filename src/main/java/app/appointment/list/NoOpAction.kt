/*
 * A shared, stateless action whose invoke returns at once with no effect.
 */
package app.appointment.list

object NoOpAction : () -> Unit {
    override fun invoke() {

    }
}
