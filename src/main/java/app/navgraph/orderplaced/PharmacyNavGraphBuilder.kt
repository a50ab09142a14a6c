package app.navgraph.orderplaced

import ae.torvevik.zennomex.ui.screen.prescriptions.PrescriptionsScreenViewModel
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navDeepLink
import app.prescriptions.coroutines.PrescriptionsScreen
import routing.buildTemplateUrl
import extensions.composable

/**
 * Registers the pharmacy's destinations ([NavDestination], [AppDestination]) with their screens;
 * every screen gets the same [navigator]. The pharmacy graph (OrderPlacedNavGraph) and the main
 * graph, where it is nested under [NavDestination.Main], both build from it. Only routes whose
 * screens are built are registered.
 */
class PharmacyNavGraphBuilder(private val navigator: NavHostController) : (NavGraphBuilder) -> Unit {

    override fun invoke(graph: NavGraphBuilder) {
        with(graph) {
            // The start: the active prescriptions. A push or notification opens it by its link.
            composable(
                route = buildTemplateUrl(NavDestination.Prescriptions),
                deepLinks = listOf(navDeepLink { uriPattern = PRESCRIPTIONS_LINK }),
            ) { entry ->
                PrescriptionsScreenContent(navigator)(this, entry)
            }

            // The user's delivery addresses, from the prescriptions' top bar and the profile; the
            // listing route is where a saved address comes back to.
            composable(route = buildTemplateUrl(AppDestination.ManageAddress)) { entry ->
                ManageAddressDestination(navigator)(this, entry)
            }
            composable(route = buildTemplateUrl(AppDestination.ManageAddressListing)) { entry ->
                ManageAddressDestination(navigator)(this, entry)
            }

            // Adding an address: the map picker from the addresses' "Add new", then the
            // details of the picked point, which go back to the listing once saved.
            composable(route = buildTemplateUrl(AppDestination.AddressMap)) { entry ->
                AddressMapComposable(navigator)(this, entry)
            }
            composable(route = AppDestination.AddressDetail) { entry ->
                AddressDetailComposable(navigator)(this, entry)
            }

            // The finished orders, from the prescriptions' history button; a tap opens the detail.
            composable(route = buildTemplateUrl(NavDestination.PrescriptionHistory)) { entry ->
                PrescriptionHistoryDestination(navigator)(this, entry)
            }

            // The delivery of a prescription, from its card's Proceed: address, date and time,
            // cash or card; a placed order goes on to the summary.
            composable(route = NavDestination.DeliveryDetail) { entry ->
                DeliveryDetailComposable(navigator)(this, entry)
            }

            // A prescription's detail, from its card's "Modify prescription" or a row of the
            // history: the user removes medications or adds them back and resends it for approval.
            composable(route = NavDestination.PrescriptionDetail) { entry ->
                PrescriptionDetailDestination(navigator)(this, entry)
            }

            // The summary once an order is placed; its button opens the order's tracking.
            composable(route = NavDestination.OrderPlaced) { entry ->
                OrderPlacedComposable(navigator)(this, entry)
            }

            // An order's tracking: its status steps and the courier on the map, from the
            // order-placed summary's "Track your order".
            composable(route = NavDestination.OrderTracking) { entry ->
                OrderTrackingDestination(navigator)(this, entry)
            }
        }
    }

    /**
     * Adds the pharmacy to a bigger graph (the main one) as a nested graph under
     * [NavDestination.Main] ("zennomex_main"), starting at the active prescriptions.
     */
    fun nestIn(graph: NavGraphBuilder) {
        graph.navigation(
            startDestination = buildTemplateUrl(NavDestination.Prescriptions),
            route = buildTemplateUrl(NavDestination.Main),
        ) { invoke(this) }
    }

    companion object {
        /** The outside link to the active prescriptions (https://app.example/<route>). */
        const val PRESCRIPTIONS_LINK = "https://app.example/prescriptions"
    }
}
