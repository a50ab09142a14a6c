package app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navigation
import extensions.composable

/**
 * The shell's telehealth graph ([AppRoute.VcpGraph]), started at its home, which sends a user not
 * registered yet to the registration. Only the home is in: the rest of the telehealth graph
 * (buildNavGraph) doesn't build yet, so the two video callbacks go unused.
 */
fun NavGraphBuilder.appointmentGraph(
    navController: NavHostController,
    @Suppress("UNUSED_PARAMETER") openVideoConsultation: (consultationId: String, facilityId: String) -> Unit,
    moveToZennomexHome: () -> Unit,
    moveToPuraHome: () -> Unit,
    openTrends: () -> Unit,
    @Suppress("UNUSED_PARAMETER") openVideoCallTest: () -> Unit,
) {
    navigation(startDestination = AppRoute.Home.route, route = AppRoute.VcpGraph.route) {
        composable(route = AppRoute.Home) { entry ->
            VcpHomeContent(moveToPuraHome, moveToZennomexHome, openTrends, navController)(entry)
        }
    }
}
