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
            ) {
                PrescriptionsScreen(
                    viewModel = hiltViewModel<PrescriptionsScreenViewModel>(),
                    goToDetails = PrescriptionDetailsLambda(navigator),
                    goToRefill = PrescriptionRefillLambda(navigator),
                    goToShare = PrescriptionShareLambda(navigator),
                    backToHome = NavigateToHomeLambda(navigator),
                    goBack = NavigateToFlowLambda(navigator),
                    goToPrescriptionHistory = NavigateUpLambda(navigator),
                )
            }

            // The user's delivery addresses, from the prescriptions' top bar and the profile; the
            // listing route is where a saved address comes back to.
            composable(route = buildTemplateUrl(AppDestination.ManageAddress)) { entry ->
                ManageAddressDestination(navigator)(this, entry)
            }
            composable(route = buildTemplateUrl(AppDestination.ManageAddressListing)) { entry ->
                ManageAddressDestination(navigator)(this, entry)
            }

            // Adding an address (F10): the map picker from the addresses' "Add new", then the
            // details of the picked point, which go back to the listing once saved.
            composable(route = buildTemplateUrl(AppDestination.AddressMap)) { entry ->
                AddressMapComposable(navigator)(this, entry)
            }
            composable(route = AppDestination.AddressDetail) { entry ->
                AddressDetailComposable(navigator)(this, entry)
            }

            // The finished orders (F8), from the prescriptions' history button; a tap opens the detail.
            composable(route = buildTemplateUrl(NavDestination.PrescriptionHistory)) { entry ->
                PrescriptionHistoryDestination(navigator)(this, entry)
            }

            // The summary once an order is placed (F5); its button opens the order's tracking.
            composable(route = NavDestination.OrderPlaced) { entry ->
                OrderPlacedComposable(navigator)(this, entry)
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
