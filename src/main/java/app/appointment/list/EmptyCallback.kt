/*
 * Stateless no-argument callback that does nothing, the default for the join click.
 */
package app.appointment.list

object EmptyCallback : Function0<Unit> {
	override
	operator fun invoke() = Unit
}
