/*
 * Works as a no-argument callback that clears the selected sheet, hides the prescription sheet and
 * reloads the prescription list.
 */
package app.prescriptions.coroutines

import ae.torvevik.zennomex.ui.screen.prescriptions.PrescriptionsScreenViewModel
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sheet.PrescriptionSheet

internal class OnConfirmClickAction(
    private val viewModel: PrescriptionsScreenViewModel,
    private val repository: ModalBottomSheetState,
    private val selectedState: MutableState<PrescriptionSheet?>,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // hide suspends inside the coroutine, so fetchPrescriptions below runs without waiting for
        // the sheet to close.
        scope.launch { selectedState.value = null; repository.hide() }
        viewModel.fetchPrescriptions()
    }
}
