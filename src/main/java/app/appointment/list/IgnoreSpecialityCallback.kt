/*
 * No-op speciality callback, used as the default onSpeciality of SpecialityPagingContent.
 */
package app.appointment.list

import model.Speciality

object IgnoreSpecialityCallback : (Speciality) -> Unit {
    override fun invoke(speciality: Speciality) {
    }
}
