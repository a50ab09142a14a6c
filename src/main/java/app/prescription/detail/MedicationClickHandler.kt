/*
 * Binds a fixed index to a (Medication, Int) callback so that it can serve as a one-argument
 * medication handler.
 */
package app.prescription.detail

import app.model2.Medication

class MedicationClickHandler(
    private val medicationItemSelectCallback: (Medication, Int) -> Unit,
    private val medication: Int
) : (Medication) -> Unit {
    override fun invoke(medication: Medication) = medicationItemSelectCallback(medication, this.medication)
}
