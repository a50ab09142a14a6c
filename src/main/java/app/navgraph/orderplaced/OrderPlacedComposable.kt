/*
 * Renders the order-placed screen for a back-stack entry. It reads the prescription, order and
 * transaction IDs, the sub and total amounts, and a payment-method code from the entry's
 * arguments. It then resolves a Hilt view model from the current ViewModelStoreOwner and passes
 * everything to OrderPlacedContent, together with navigation actions that share one controller.
 */
package app.navgraph.orderplaced

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ae.torvevik.zennomex.ui.screen.order_placed.OrderPlacedViewModel
import payment.PaymentMethod

class OrderPlacedComposable(private val navController: NavHostController) {
    @Composable
    operator fun invoke(composableScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // Arguments may be null. Then every string falls back to "" and the payment code falls
        // back to 0.
        val args = navBackStackEntry.arguments
        val prescriptionId = args?.getString(NavDestination.OrderPlaced.OrderPlacedArg.PrescriptionID.key) ?: ""
        val orderId = args?.getString(NavDestination.OrderPlaced.OrderPlacedArg.OrderID.key) ?: ""
        val transactionId = args?.getString(NavDestination.OrderPlaced.OrderPlacedArg.TransactionID.key) ?: ""
        val subAmount = args?.getString(NavDestination.OrderPlaced.OrderPlacedArg.SubAmount.key) ?: ""
        val totalAmount = args?.getString(NavDestination.OrderPlaced.OrderPlacedArg.TotalAmount.key) ?: ""
        val paymentMethodCode = args?.getInt(NavDestination.OrderPlaced.OrderPlacedArg.PaymentMethod.key) ?: 0

        val viewModelStoreOwner = LocalViewModelStoreOwner.current
        // With no owner in composition, this throws IllegalStateException before any view model is
        // resolved.
        checkNotNull(viewModelStoreOwner) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
        // The view model is scoped to the current owner, so it is kept across recompositions of
        // this entry.
        val viewModel: OrderPlacedViewModel = hiltViewModel(viewModelStoreOwner)

        OrderPlacedContent(
            showToastMessage = null,
            viewModel = viewModel,
            navigateToOrder = NavigateToDeliveryDetailAction(navController),
            navigateUpAsAction = SubmitAnalyticsEventAction(navController, prescriptionId),
            navigateToFlow = NavigateToOrderLambda(navController),
            prescriptionId = prescriptionId,
            orderId = orderId,
            transactionId = transactionId,
            subAmount = subAmount,
            totalAmount = totalAmount,
            paymentMethod = when (paymentMethodCode) {
                // Code 1 maps to CARD. Code 0 and any other value, such as 2 or -1, map to CASH.
                1 -> PaymentMethod.CARD
                0 -> PaymentMethod.CASH
                else -> PaymentMethod.CASH
            }
        )
    }
}
