/*
 * Suspends while hiding the given bottom sheet, so it needs a coroutine.
 */
package app.cybevel

import androidx.compose.material.ModalBottomSheetState


class TrendSheetRefreshEffect(
    private val viewModel: ModalBottomSheetState,
) {
    suspend operator fun invoke() {
        viewModel.hide()
    }
}
