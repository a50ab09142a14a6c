package app.cybevel

import id.c5_2

class TrendSheetRefreshEffect(
    private val viewModel: c5_2,
) {
    /**
     * Makes the same call as TrendSheetLoadEffect, run here after a selection.
     */
    suspend operator fun invoke() {
        viewModel.hide()
    }
}
