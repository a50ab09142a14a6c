/*
 * Renders the manage-address screen and wires its callbacks to navigation objects that share one
 * NavHostController. Selecting an address stores it and opens the map, the map action opens the
 * map without storing one, and up goes back.
 */
package app.navgraph.orderplaced

import ae.torvevik.zennomex.ui.screen.manage_address.ManageAddressViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import manageaddress.ManageAddressScreen

class ManageAddressDestination(private val navigator: NavHostController) {
    @Composable
    operator fun invoke(navGraphScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val viewModel: ManageAddressViewModel = hiltViewModel()
        ManageAddressScreen(
            viewModel = viewModel,
            onSelectAddress = SelectAddressLambda(navigator),
            onNavigateToMap = NavigateToRouteLambda(navigator),
            onNavigateUp = NavigateUpLambda(navigator),
        )
    }
}
