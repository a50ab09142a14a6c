/*
 * Grid item key: the speciality id as text, or "null" for a placeholder.
 */
package app.appointment.list

import model.Speciality

object SpecialityKeyMapper : (Speciality?) -> String {
    override fun invoke(speciality: Speciality?): String {
        return speciality?.specialityId.toString()
    }
}
