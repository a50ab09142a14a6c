/*
 * Stateless no-argument callback that does nothing, used as a default click handler.
 */
package app.appointment.list

object EmptyAction : Function0<Unit> {
	override
	operator fun invoke() = Unit
}
