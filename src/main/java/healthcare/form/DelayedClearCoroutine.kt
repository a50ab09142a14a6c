/*
 * Suspends while the bottom sheet shows; OpenDialogAction launches it.
 */
package healthcare.form

import androidx.compose.material.ModalBottomSheetState


class DelayedClearCoroutine(val sheetState: ModalBottomSheetState) {

    suspend operator fun invoke() {
        sheetState.show()
    }

}
