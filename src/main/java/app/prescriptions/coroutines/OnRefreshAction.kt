package app.prescriptions.coroutines

import ae.torvevik.zennomex.ui.screen.prescriptions.PrescriptionsScreenViewModel
import id.c5_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pd.MutableState
import sheet.PrescriptionSheet

internal class OnRefreshAction(
    private val viewModel: PrescriptionsScreenViewModel,
    private val repository: c5_2,
    private val selectedState: MutableState<PrescriptionSheet?>,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        scope.launch { selectedState.value = null; repository.c() }
        // Nothing is emailed when no sheet is selected or it has no prescription, and the launched
        // clear above may already have run.
        selectedState.value?.prescription()?.also { prescription ->
            viewModel.emailPrescription(prescription)
        }
    }
}
