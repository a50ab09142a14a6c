/*
 * Builds the payment destination's content from the back stack entry's arguments. The appointment
 * id and payment type code are read from the entry, with fallbacks when arguments are absent. The
 * same appointment id is captured in the fallback action, so the check-in screen receives the id
 * this screen was opened with.
 */
package app.navigation

import ae.torvevik.vcp.ui.screen.payment_confirmation.AppointmentPaymentViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * The appointment id is read as an Int and widened, and the payment type is read as a Long and
 * narrowed. With no arguments, the id is 0 and the type code is 1.
 */
fun AppointmentPaymentScreen(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
    // The screen id argument is read but not used
    navBackStackEntry.arguments?.getLong(ScreenDefinition.PaymentConfirmation.PaymentFieldKey.ScreenID.key)
    val viewModel: AppointmentPaymentViewModel = hiltViewModel()
    val appointmentId = navBackStackEntry.arguments?.getInt(ScreenDefinition.PaymentConfirmation.PaymentFieldKey.AppointmentId.key)?.toLong() ?: 0L
    app.payment.coroutine.AppointmentPaymentScreen(
        modifier = Modifier,
        viewModel = viewModel,
        paymentTypeCode = navBackStackEntry.arguments?.getLong(ScreenDefinition.PaymentConfirmation.PaymentFieldKey.PaymentType.key)?.toInt() ?: 1,
        appointmentId = appointmentId,
        onBack = BackNavigationAction(navController),
        onFallback = NavigateToAppointmentIdAction(navController, appointmentId))
}
