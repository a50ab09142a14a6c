/*
 * Callback that selects a medication in the view model, resets that selection's removed flag and
 * selected quantity, and then asks the view model to sync it.
 */
package app.prescription.detail

import ae.torvevik.zennomex.ui.screen.prescription_detail.PrescriptionDetailScreenViewModel
import app.model2.Medication
import kotlinx.coroutines.flow.update

// Inner function used to update state in the detail screen
class PrescriptionDetailStateUpdater(
    private val uiStateHolder: PrescriptionDetailScreenViewModel
) : (Medication?, Int) -> Unit {
    override fun invoke(
        medication: Medication?,
        button: Int
    ) {
        // A null medication throws here, before any state has changed.
        uiStateHolder.selectMedication(medication!!, button)

        // Update the current state
        uiStateHolder.uiState.update { state ->
            val selected = state.selectedMedication
            // If nothing is selected, the state keeps null. The reset runs after selectMedication
            // so it overwrites the flags that the new selection carried.
            state.copy(selectedMedication = selected?.copy(isRemoved = false, selectedQty = 0))
        }

        // Sync runs last so that it sees the reset values.
        uiStateHolder.syncSelectedMedication()
    }
}
