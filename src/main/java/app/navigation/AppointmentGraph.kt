package app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/**
 * The shell's telehealth graph ([AppRoute.VcpGraph]): the whole graph of [buildNavGraph], started
 * at its home, which sends a user not registered yet to the registration.
 */
fun NavGraphBuilder.appointmentGraph(
    navController: NavHostController,
    openVideoConsultation: (consultationId: String, facilityId: String) -> Unit,
    moveToZennomexHome: () -> Unit,
    moveToPuraHome: () -> Unit,
    openTrends: () -> Unit,
    openVideoCallTest: () -> Unit,
) {
    buildNavGraph(navController, openVideoConsultation, moveToZennomexHome, moveToPuraHome, openTrends, openVideoCallTest)
}
