package app.cybevel

import id.c5_2

class TrendSheetLoadEffect(
    private val viewModel: c5_2,
) {
    /**
     * Suspends until viewModel.hide() returns, so it must be called from a coroutine.
     */
    suspend operator fun invoke() {
        viewModel.hide()
    }
}
