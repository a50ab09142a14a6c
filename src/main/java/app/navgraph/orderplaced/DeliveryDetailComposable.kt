/*
 * Hosts the delivery-detail screen for the prescription ID given in the route arguments. When the
 * screen reports an order, it builds the order-placed URL from the UI state and navigates to it.
 * The subtotal and total are passed as strings.
 */
package app.navgraph.orderplaced

import ae.torvevik.zennomex.ui.screen.delivery_detail.DeliveryDetailViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import routing.buildQueryUrl
import app.deliverydetail.DeliveryDetailScreen

class DeliveryDetailComposable(
    private val navigator: NavHostController
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val viewModel = hiltViewModel<DeliveryDetailViewModel>()
        // Bundle.getInt returns 0 for a missing key, and the elvis covers a missing bundle, so an
        // absent ID becomes 0.
        val prescriptionId = backStackEntry.arguments?.getInt(
            NavDestination.DeliveryDetail.DeliveryDetailArg.PrescriptionID.key
        ) ?: 0

        // The total is the medication sum plus the delivery fee, and the fee counts as 0f when no
        // address is selected. For example, 40.0 plus 5.5 gives "45.5". With no prescription, both
        // amounts become the string "null".
        DeliveryDetailScreen(
            viewModel = viewModel,
            onNavigateToOrderPlaced = { uiState ->
                val prescription = uiState.prescription
                val address = uiState.selectedAddress
                val total = prescription?.let { it.sumMedications() + (address?.deliveryFee ?: 0f) }.toString()
                val route = buildQueryUrl(
                    NavDestination.OrderPlaced,
                    NavDestination.OrderPlaced.OrderPlacedArg.PrescriptionID to prescription?.id,
                    NavDestination.OrderPlaced.OrderPlacedArg.TransactionID to uiState.transactionID,
                    NavDestination.OrderPlaced.OrderPlacedArg.PaymentMethod to uiState.paymentType.id,
                    NavDestination.OrderPlaced.OrderPlacedArg.SubAmount to prescription?.sumMedications().toString(),
                    NavDestination.OrderPlaced.OrderPlacedArg.TotalAmount to total,
                    NavDestination.OrderPlaced.OrderPlacedArg.OrderID to uiState.orderNumber
                )
                navigator.navigate(route)
            },
            onNavigateUp = { navigator.navigateUp() },
            prescriptionId = prescriptionId
        )
    }
}
