/*
 * Same steps as ClearErrorCoroutine: it nulls the shared event, then suspends while the sheet
 * hides. StatusChangeHandler launches it.
 */
package healthcare.form

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import healthcare.state.HealthCareEvent

class ClearStateCoroutine(
    private val sheetState: ModalBottomSheetState,
    private val state: MutableState<HealthCareEvent?>
) {

    suspend operator fun invoke() {
        state.value = null
        sheetState.hide()
    }

}
