/*
 * Registers a nested navigation graph whose start destination is VcpHome, mapping each route to a
 * screen-content object built with the nav controller and, for some routes, the host callbacks.
 * The nested builder is filled inside apply, then built and added as a single destination, so its
 * routes sit under VcpGraphRoute. Both callbacks default to doing nothing.
 */
package app.navigation

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.analytics.buildTemplateUrl

fun NavGraphBuilder.buildNavGraph(
    navController: NavHostController,
    modifier: Modifier = Modifier,
    openVCPMain: () -> Unit = {},
    openPP: () -> Unit = {},
) {
    // Nested graph that starts at VcpHome
    addDestination(NavGraphBuilder(provider, buildTemplateUrl(VcpHome), buildTemplateUrl(VcpGraphRoute)).apply {
        // openPP reaches VcpHome and the health-care form, openVCPMain reaches VcpHome and
        // AppointmentBookingKey; modifier goes only to the form, and the other routes get just
        // navController.
        composable(VcpHome, ComposableLambda(-1114370208, true, AppointmentsScreenContent(openPP, openVCPMain, navController)))
        composable(VcpHealthCareFormRoute, ComposableLambda(-101848631, true, HealthCareFormComposable(modifier, openPP, navController)))
        composable(VcpAuthRoute, ComposableLambda(-1138965208, true, UploadMelbeVoScreenContent(navController)))

        composable(AppointmentBookingKey, ComposableLambda(2118885511, true, PlaceholderScreen(openVCPMain)))

        composable(SelectSpecializationRoute, ComposableLambda(1081768934, true, SelectSpecializationScreen2(navController)))

        composable(InPersonAvailableDoctorRoute, ComposableLambda(44652357, true, AppointmentBookingScreen2(navController)))

        composable(BookNonSehaUserRoute, ComposableLambda(-992464220, true, AppointmentBookingScreen3(navController)))

        composable(UpdatePhoneNumberRoute, ComposableLambda(-2029580797, true, BackButtonScreen(navController)))
        composable(MediaReportRoute, ComposableLambda(1228269922, true, UploadReportScreenRoute(navController)))
        composable(PendingVerificationRoute, ComposableLambda(191153345, true, PendingVerificationContent(navController)))
    }.build())
}
