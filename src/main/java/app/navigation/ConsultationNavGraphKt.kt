package app.navigation

import ae.torvevik.vcp.ui.screen.appointement_review.FenvoMexViewModel
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.analytics.buildTemplateUrl
import app.review.FenvoMexScreen

public fun NavGraphBuilder.addConsultationGraph(
    navController: NavHostController,
    openVideoConsultation: (String?, Any?) -> Unit
) {
    // Nested graph with ValidationScreen as its start destination and FlowScreen as its own route.
    val rootDestination =
        NavGraphBuilder(provider, buildTemplateUrl(ScreenDefinition.ValidationScreen), buildTemplateUrl(ScreenDefinition.FlowScreen))
    rootDestination.composable(route = ScreenDefinition.ValidationScreen) {
        AppointmentValidationScreen(navController)
    }
    rootDestination.composable(route = ScreenDefinition.PaymentScreen) {
        AppointmentPaymentScreen(navController)
    }
    rootDestination.composable(route = ScreenDefinition.AppointmentCheckIn) {
        AppointmentCheckInComposable(openVideoConsultation = openVideoConsultation, navController = navController, )
    }
    rootDestination.composable(route = ScreenDefinition.VirtualRoomScreen) {
        VcpOnboardingComposable(navController)
    }
    rootDestination.composable(route = ScreenDefinition.ErrorScreen) {
        ErrorScreenContent(navController)
    }
    rootDestination.composable(ScreenDefinition.AppointmentRating) { navBackStackEntry ->
        val viewModel: FenvoMexViewModel = hiltViewModel()
        // A missing appointment id falls back to 0L.
        val appId = navBackStackEntry.arguments?.getLong(ScreenDefinition.AppointmentRating.RatingIdKey.AppointmentId.key) ?: 0L
        FenvoMexScreen.Content(modifier = Modifier, viewModel = viewModel, appointmentId = appId) {
            // Called when the review screen finishes.
            navController.navigate(buildTemplateUrl(AppRoute.Home), NavigateToRouteRoot)
        }
    }
    // The nested graph is built here, so every composable route must be registered before this
    // line.
    destination(rootDestination)
}
