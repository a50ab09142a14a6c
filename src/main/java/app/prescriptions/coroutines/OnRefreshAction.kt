package app.prescriptions.coroutines

import ae.torvevik.zennomex.ui.screen.prescriptions.PrescriptionsScreenViewModel
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sheet.PrescriptionSheet

internal class OnRefreshAction(
    private val viewModel: PrescriptionsScreenViewModel,
    private val repository: ModalBottomSheetState,
    private val selectedState: MutableState<PrescriptionSheet?>,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // The prescription is read before the clear is launched, which may run at once. Nothing
        // is emailed when no sheet is selected.
        val prescription = selectedState.value?.prescription
        scope.launch { selectedState.value = null; repository.hide() }
        prescription?.also { viewModel.emailPrescription(it) }
    }
}
