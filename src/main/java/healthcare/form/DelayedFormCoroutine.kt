/*
 * Suspends while the bottom sheet shows; MaritalStatusLoader launches it.
 */
package healthcare.form

import androidx.compose.material.ModalBottomSheetState


class DelayedFormCoroutine(val sheetState: ModalBottomSheetState) {

    suspend operator fun invoke() {
        sheetState.show()
    }

}
