package app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navigation
import app.onboarding2.showOnboarding
import extensions.composable

/**
 * The telehealth registration graph (SickLeaveNavGraph's buildNavGraph), nested in the main graph
 * under [AppRoute.VcpRegistration] and started at the patient check ([Route2.VCPOnBoardingAuth]).
 * The telehealth home sends a user who isn't registered yet here; a verified patient goes on to
 * the telehealth home, and back leaves for the Pura home. Only the screens that build are in.
 */
class VcpRegistrationNavGraph(private val navigator: NavHostController) {

    fun nestIn(graph: NavGraphBuilder) {
        graph.navigation(
            startDestination = Route2.VCPOnBoardingAuth.route,
            route = AppRoute.VcpRegistration.route
        ) {
            composable(route = Route2.VCPOnBoardingAuth) {
                showOnboarding(
                    onBackPressed = { navigator.popBackStack() },
                    alreadyVerifiedSehaUser = {
                        navigator.navigate(AppRoute.VcpGraph.route) {
                            popUpTo(AppRoute.VcpRegistration.route) { inclusive = true }
                        }
                    },
                )
            }
        }
    }
}
