package app.navigation2

import dj.h0_2

/**
 * Holds only the view model, so one instance may be reused.
 */
class RefreshWallet(
    private val viewModel: h0_2
) : () -> Unit {
    override fun invoke() {
        viewModel.popBackStack()
        viewModel.popBackStack()
    }
}
