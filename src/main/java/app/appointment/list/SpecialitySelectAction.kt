/*
 * Click handler that binds a speciality to onSelect; clicking a null placeholder does nothing.
 */
package app.appointment.list

import model.Speciality

class SpecialitySelectAction(
    val onSelect: (Speciality) -> Unit,
    val speciality: Speciality?
) : () -> Unit {
    override fun invoke() {
        speciality?.let { onSelect(it) }
    }
}
