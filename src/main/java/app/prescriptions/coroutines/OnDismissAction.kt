package app.prescriptions.coroutines

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.prescriptions.sheet.ScreenState
import sheet.PrescriptionSheet

internal class OnDismissAction(
    private val repository: ModalBottomSheetState,
    private val selectedState: MutableState<PrescriptionSheet?>,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // Hide the sheet, switch it to the details of the current prescription, then show it again
        scope.launch {
            repository.hide()
            // The prescription is read from the old sheet before it is replaced; the details of a
            // pickup are its reasons (CancelReason), and a missing one closes the sheet.
            selectedState.value = selectedState.value?.prescription?.let { ScreenState.CancelReason(it) }
            repository.show()
        }
    }
}
