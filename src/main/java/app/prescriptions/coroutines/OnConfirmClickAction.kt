package app.prescriptions.coroutines

import ae.torvevik.zennomex.ui.screen.prescriptions.PrescriptionsScreenViewModel
import androidx.compose.runtime.MutableState
import id.c5_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sheet.PrescriptionSheet

internal class OnConfirmClickAction(
    private val viewModel: PrescriptionsScreenViewModel,
    private val repository: c5_2,
    private val selectedState: MutableState<PrescriptionSheet?>,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // Clearing is launched, and prescriptions are fetched without waiting for that coroutine
        // to finish.
        scope.launch { selectedState.value = null; repository.hide() }
        viewModel.fetchPrescriptions()
    }
}
