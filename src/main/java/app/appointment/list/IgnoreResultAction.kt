/*
 * Callback that takes a Speciality and discards it, the default appointment click.
 */
package app.appointment.list

import app.model4.Speciality as Speciality2

object IgnoreResultAction : (Speciality2) -> Unit {
	override
	operator fun invoke(it: Speciality2) = Unit
}
