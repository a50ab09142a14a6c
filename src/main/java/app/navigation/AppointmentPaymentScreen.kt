package app.navigation

import ae.torvevik.vcp.ui.screen.payment_confirmation.AppointmentPaymentViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * The ?: fallbacks apply only when the arguments bundle is null. A missing key makes getInt or
 * getLong return 0, so paymentType becomes 0, not 1. The success action reuses this appointmentId
 * for check-in.
 */
fun AppointmentPaymentScreen(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
    // The screen id argument is read but not used
    navBackStackEntry.arguments?.getInt(PaymentScreenIdKey.key)
    val viewModel: AppointmentPaymentViewModel = hiltViewModel()
    val appointmentId = navBackStackEntry.arguments?.getLong(PaymentAppointmentIdKey.key) ?: 0L
    PaymentScreen(
        modifier = Modifier,
        viewModel = viewModel,
        paymentType = navBackStackEntry.arguments?.getInt(PaymentTypeKey.key) ?: 1,
        appointmentId = appointmentId,
        onBackClick = { navController.q() },
        onPaymentSuccess = NavigateToAppointmentIdAction(navController, appointmentId))
}
