package app.prescriptions.coroutines

import id.c5_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pd.MutableState
import sheet.PrescriptionSheet

internal class OnDismissAction(
    private val repository: c5_2,
    private val selectedState: MutableState<PrescriptionSheet?>,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // Hide the sheet, switch it to the details of the current prescription, then show it again
        scope.launch {
            repository.c()
            // The prescription is read from the old sheet before it is replaced, and a missing one
            // becomes Details(null).
            selectedState.value = PrescriptionSheet.Details(selectedState.value?.prescription())
            repository.d()
        }
    }
}
