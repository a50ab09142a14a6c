/*
 * Binds a fixed index to a (Medication, Int) callback; MedicationItemsComposable uses it as a
 * row's remove handler.
 */
package app.prescription.detail

import app.model2.Medication

class MedicationSelectionHandler(
    private val itemFlexibleCallback: (Medication, Int) -> Unit,
    private val medication: Int
) : (Medication) -> Unit {
    override fun invoke(medication: Medication) = itemFlexibleCallback(medication, this.medication)
}
