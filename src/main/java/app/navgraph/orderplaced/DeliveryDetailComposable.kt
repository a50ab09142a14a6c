package app.navgraph.orderplaced

import ae.torvevik.zennomex.ui.screen.delivery_detail.DeliveryDetailViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.analytics.buildQueryUrl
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
        // A missing argument falls back to 0, so the screen always gets an int, never null.
        val prescriptionId = backStackEntry.arguments?.getInt(
            NavDestination.DeliveryDetailDestination.PrescriptionIdKey.DeliveryDetailPrescriptionIdArg.key
        ) ?: 0

        DeliveryDetailScreen(
            viewModel = viewModel,
            onNavigateToOrderPlaced = { uiState ->
                val prescription = uiState.prescription
                val address = uiState.selectedAddress
                val total = prescription?.let { it.sumMedications() + (address?.deliveryFee ?: 0f) }.toString()
                val route = buildQueryUrl(
                    NavDestination.OrderPlacedDestination,
                    NavDestination.OrderPlacedDestination.OrderPlacedArg.OrderPlacedPrescriptionIdArg to prescription?.id,
                    NavDestination.OrderPlacedDestination.OrderPlacedArg.TransactionIdArg to uiState.transactionID,
                    NavDestination.OrderPlacedDestination.OrderPlacedArg.PaymentMethodArg to uiState.paymentType.id,
                    NavDestination.OrderPlacedDestination.OrderPlacedArg.SubAmountArg to prescription?.sumMedications().toString(),
                    NavDestination.OrderPlacedDestination.OrderPlacedArg.TotalAmountArg to total,
                    NavDestination.OrderPlacedDestination.OrderPlacedArg.PaymentMethodArg to total
                )
                navigator.navigate(route)
            },
            onNavigateUp = { navigator.navigateUp() },
            prescriptionId = prescriptionId
        )
    }
}
