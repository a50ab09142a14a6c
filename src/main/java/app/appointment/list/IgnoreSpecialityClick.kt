/*
 * No-op speciality callback, used as the default onSpeciality of SpecializationScreen.
 */
package app.appointment.list

import model.Speciality

object IgnoreSpecialityClick : (Speciality) -> Unit {
    override fun invoke(speciality: Speciality) {
    }
}
