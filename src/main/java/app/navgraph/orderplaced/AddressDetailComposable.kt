/*
 * Shows the address-detail screen for the current back-stack entry. An optional Address comes from
 * the saved-state handle of the previous entry, and the street address, latitude and longitude
 * come from this entry's route arguments. All of these are passed to AddressDetailScreen. Saving
 * an address opens the manage-address listing and clears the stack down to that listing.
 */
package app.navgraph.orderplaced

import ae.torvevik.zennomex.ui.screen.address_detail.AddressDetailViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.addressdetail.AddressDetailScreen
import routing.buildTemplateUrl
import app.model2.Address

class AddressDetailComposable(
    private val navigator: NavHostController,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val viewModel = hiltViewModel<AddressDetailViewModel>()

        // This is null when there is no previous entry or when nothing was stored under the
        // address_object key.
        val inputAddress =
            navigator.previousBackStackEntry?.savedStateHandle?.get<Address>(
                AppDestination.AddressDetail.AddressDetailArgument.AddressObject.key
            )

        // If the arguments bundle is missing, orEmpty turns the null into "", the same value as
        // the route's declared default.
        var googleStreetAddress = backStackEntry.arguments?.getString(
            AppDestination.AddressDetail.AddressDetailArgument.GoogleStreetAddress.key
        ).orEmpty()

        AddressDetailScreen(
            viewModel = viewModel,
            address = inputAddress,
            latitude = backStackEntry.arguments?.getString(
                AppDestination.AddressDetail.AddressDetailArgument.Lat.key
            ).orEmpty(),
            longitude = backStackEntry.arguments?.getString(
                AppDestination.AddressDetail.AddressDetailArgument.Long.key
            ).orEmpty(),
            placeAutocompleteInput = d10.l_2.x(googleStreetAddress),
            onNavigateUp = {
                navigator.navigateUp()
            },
            onAddressSaved = {
                navigator.navigate(buildTemplateUrl(AppDestination.ManageAddressListing)) {
                    // Inclusive popping removes any earlier listing entry and every entry above
                    // it, including this detail screen, so only the new listing remains on top.
                    popUpTo(buildTemplateUrl(AppDestination.ManageAddressListing)) {
                        inclusive = true
                    }
                }
            },
        )
    }
}
