/*
 * Suspending action that nulls the shared sheet event and then hides the bottom sheet;
 * StatusFieldChangeHandler launches it after a pick.
 */
package healthcare.form

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import healthcare.state.HealthCareEvent

class ClearErrorCoroutine(
    private val sheetState: ModalBottomSheetState,
    private val state: MutableState<HealthCareEvent?>
) {

    suspend operator fun invoke() {
        state.value = null
        sheetState.hide()
    }

}
