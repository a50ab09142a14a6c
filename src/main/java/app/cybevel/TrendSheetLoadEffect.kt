package app.cybevel

import androidx.compose.material.ModalBottomSheetState


class TrendSheetLoadEffect(
    private val viewModel: ModalBottomSheetState,
) {
    /**
     * Suspends until viewModel.hide() returns, so it must be called from a coroutine.
     */
    suspend operator fun invoke() {
        viewModel.hide()
    }
}
