/*
 * Works as a no-argument callback with the same effect as the confirm action: it clears the
 * selected sheet, hides the sheet and reloads the prescriptions.
 */
package app.prescriptions.coroutines

import ae.torvevik.zennomex.ui.screen.prescriptions.PrescriptionsScreenViewModel
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sheet.PrescriptionSheet

internal class OnDeleteClickAction(
    private val viewModel: PrescriptionsScreenViewModel,
    private val repository: ModalBottomSheetState,
    private val selectedState: MutableState<PrescriptionSheet?>,
    val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // The reload is requested at once, not after the launched hide completes.
        scope.launch { selectedState.value = null; repository.hide() }
        viewModel.fetchPrescriptions()
    }
}
