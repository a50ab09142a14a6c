/*
 * Shows the address map screen, seeded with an optional Address that the previous back-stack entry
 * stored in its saved state. "Add details" goes back one entry. A confirmed place is handed to
 * AddressPickedLambda together with the same input address and controller.
 */
package app.navgraph.orderplaced

import ae.torvevik.zennomex.ui.screen.address_map.AddressMapViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.addressmap.AddressMapScreen
import app.model2.Address

class AddressMapComposable(
    private val navigator: NavHostController
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val viewModel = hiltViewModel<AddressMapViewModel>()

        // The key is "address_object", the same string AddressDetail uses, so one stored value can
        // be read by either screen.
        val inputAddress = navigator.previousBackStackEntry?.savedStateHandle
            ?.get<Address>(
                AppDestination.AddressMap.AddressMapArgument.AddressObject.key
            )

        AddressMapScreen(
            viewModel = viewModel,
            address = inputAddress,
            onAddDetailsClick = { navigator.navigateUp() },
            onPlaceConfirmed = AddressPickedLambda(inputAddress, navigator)
        )
    }
}
