/*
 * A no-argument action that navigates to Destination.FitCoins through its template route, without
 * parameters.
 */
package app.navigation2

import androidx.navigation.NavController
import routing.buildTemplateUrl

class OpenWalletScreen(
    private val viewModel: NavController
) : () -> Unit {
    override fun invoke() {
        val route = buildTemplateUrl(Destination.FitCoins)
        viewModel.navigate(route)
    }
}
