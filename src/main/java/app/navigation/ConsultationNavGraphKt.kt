/*
 * Registers the consultation flow as one nested navigation graph. The validation, payment,
 * check-in, virtual waiting room, error and rating destinations are each added to a child builder,
 * which is then built into the caller's graph. Most destinations hand their work to screen classes
 * that are built with the shared NavHostController and invoked for each back-stack entry.
 */
package app.navigation

import ae.torvevik.vcp.ui.screen.appointement_review.FenvoMexViewModel
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import extensions.composable
import routing.buildTemplateUrl
import app.review.FenvoMexScreen

public fun NavGraphBuilder.addConsultationGraph(
    navController: NavHostController,
    openVideoConsultation: (String, String) -> Unit
) {
    // Nested graph with the validation as its start destination and AppointmentFlow as its own route.
    val rootDestination =
        NavGraphBuilder(provider, buildTemplateUrl(ScreenDefinition.AppointmentValidation), buildTemplateUrl(ScreenDefinition.AppointmentFlow))
    rootDestination.composable(route = ScreenDefinition.AppointmentValidation) {
        AppointmentValidationScreen(navController)(it)
    }
    rootDestination.composable(route = ScreenDefinition.PaymentConfirmation) {
        AppointmentPaymentScreen(navController)(this, it)
    }
    rootDestination.composable(route = ScreenDefinition.AppointmentCheckIn) {
        // The video callback takes the appointment's id and its location.
        AppointmentCheckInComposable({ appointment, _ -> openVideoConsultation(appointment.appointmentId.toString(), appointment.locationName) }, navController)(this, it)
    }
    rootDestination.composable(route = ScreenDefinition.VirtualWaitingRoom) {
        VcpOnboardingComposable(navController)(this, it)
    }
    rootDestination.composable(route = ScreenDefinition.AppointmentError) {
        ErrorScreenContent(navController)(it)
    }
    // The rating screen gets its view model from Hilt. When rating finishes, it navigates to Home
    // using the options from NavGraphBuilderLambda.
    rootDestination.composable(ScreenDefinition.AppointmentRating) { navBackStackEntry ->
        val viewModel: FenvoMexViewModel = hiltViewModel()
        // A missing appointment id falls back to 0L; the route types it as Int.
        val appId = navBackStackEntry.arguments?.getInt(ScreenDefinition.AppointmentRating.RatingIdKey.AppointmentId.key)?.toLong() ?: 0L
        FenvoMexScreen(modifier = Modifier, viewModel = viewModel, appointmentId = appId) {
            navController.navigate(buildTemplateUrl(AppRoute.Home), NavGraphBuilderLambda)
        }
    }
    // This call must come after every composable registration above, because the child builder is
    // built into a graph here and anything added to it later would not be included.
    destination(rootDestination)
}
