/*
 * Lets a caller suspend until the given sheet state's show() returns.
 */
package app.form

import androidx.compose.material.ModalBottomSheetState

class ModalSheetShowContinuation(
    private val sheetState: ModalBottomSheetState
) {
    suspend fun invoke() {
        sheetState.show()
    }
}
