/*
 * Handles sheet events from the prescription screen and closes the sheet after each one, whichever
 * branch ran.
 */
package app.prescriptions.coroutines

import ae.torvevik.zennomex.ui.screen.prescriptions.PrescriptionsScreenViewModel
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sheet.PrescriptionSheet
import uistate.SheetEvent

internal class PrescriptionActionHandler(
    private val onRefresh: () -> Unit,
    private val scope: CoroutineScope,
    private val selectedState: MutableState<PrescriptionSheet?>,
    private val viewModel: PrescriptionsScreenViewModel,
    private val repository: ModalBottomSheetState,
) : (SheetEvent) -> Unit {
    override fun invoke(event: SheetEvent) {
        // Confirmed and Dismissed both delegate to onRefresh. AddressSelected does nothing when no
        // sheet is selected.
        when (event) {
            is SheetEvent.Confirmed -> onRefresh()
            is SheetEvent.Dismissed -> onRefresh()
            is SheetEvent.AddressSelected -> selectedState.value?.prescription
                ?.also { prescription ->
                    viewModel.acceptMedication(prescription, event.address)
                }
        }

        // This is launched after the branch, so onRefresh and acceptMedication still see the
        // selected sheet before it is cleared.
        scope.launch { selectedState.value = null; repository.hide() }
    }
}
