package app.navigation

import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navigation
import extensions.composable
import melbevo.capture.UploadMelbeVoScreen
import pending.verification.screen.PendingVerificationScreen

/**
 * The telehealth registration graph (SickLeaveNavGraph's buildNavGraph), nested in the main graph
 * under [AppRoute.VcpRegistration] and started at the patient check ([Route2.VCPOnBoardingAuth]).
 * The telehealth home sends a user who isn't registered yet here; a verified patient goes on to
 * the telehealth home, and back leaves for the Pura home. Only the screens that build are in:
 * the patient check, the health-care form, the Emirates ID upload, the terms and the pending
 * verification.
 */
class VcpRegistrationNavGraph(private val navigator: NavHostController) {

    fun nestIn(graph: NavGraphBuilder) {
        graph.navigation(
            startDestination = Route2.VCPOnBoardingAuth.route,
            route = AppRoute.VcpRegistration.route
        ) {
            // The welcome (AppointmentsScreenContent): Register now (not a patient yet) opens the
            // health-care form, its terms link the terms route below.
            composable(route = Route2.VCPOnBoardingAuth) { entry ->
                AppointmentsScreenContent(
                    onOpenPp = {},
                    onOpenVcpMain = {
                        navigator.navigate(AppRoute.VcpGraph.route) {
                            popUpTo(AppRoute.VcpRegistration.route) { inclusive = true }
                        }
                    },
                    navigator = navigator,
                )(this, entry)
            }
            // The health-care form: the profile's details with the marital status, address and
            // insurance company; Next hands the patient request on to the Emirates ID upload. Its
            // privacy-policy link does nothing, as on the welcome (no route for it in this graph).
            composable(route = Route2.VCPHealthCareForm, content = HealthCareFormComposable(Modifier, {}, navigator))
            // The Emirates ID upload after the form, with the form's patient request as the route's
            // argument: once the patient is created, the pending verification.
            composable(route = Route2.UploadMelbeVo) { entry ->
                UploadMelbeVoScreen(
                    viewModel = hiltViewModel(),
                    onBack = { navigator.popBackStack() },
                    request = entry.arguments?.getString(Route2.UploadMelbeVo.UploadRequestArg.Request.key).orEmpty(),
                    onResult = { patient -> entry.savedStateHandle[PATIENT] = patient; OpenRouteOnInvokeAction(navigator)() },
                )
            }
            // The telehealth terms, opened with their type (NavigateWithArgumentAction, NavigateToTncPage).
            composable(route = AppRoute.TermsAndConditions, content = TermsConditionsComposable(navigator))
            // Where the Emirates ID upload leaves a new patient (OpenRouteOnInvokeAction) until the
            // patient is verified, with the patient the upload created (its result, kept on the
            // upload's entry); continue goes back to the Pura home.
            composable(route = Route2.PendingVerification) {
                PendingVerificationScreen(
                    onBackClick = { navigator.popBackStack() },
                    onContinueClick = { navigator.popBackStack(AppRoute.VcpRegistration.route, inclusive = true) },
                    patient = navigator.previousBackStackEntry?.savedStateHandle?.get<String>(PATIENT)
                        ?.let { kotlinx.serialization.json.Json.decodeFromString(app.model.Patient.serializer(), it) } ?: app.model.Patient(),
                )
            }
        }
    }

    private companion object {
        /** The key of the created patient (JSON) on the Emirates ID upload's entry. */
        const val PATIENT = "patient"
    }
}
