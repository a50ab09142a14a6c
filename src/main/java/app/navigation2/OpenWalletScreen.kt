package app.navigation2

import routing.buildTemplateUrl
import dj.h0_2

class OpenWalletScreen(
    private val viewModel: h0_2
) : () -> Unit {
    /**
     * Opens the FitCoins destination, which titleFor maps to "My Wallet".
     */
    override fun invoke() {
        val route = buildTemplateUrl(Destination.FitCoins)
        viewModel.navigate(route)
    }
}
