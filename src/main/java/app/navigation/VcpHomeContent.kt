package app.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.dashboard.HomeScreen

/**
 * The telehealth home destination (start of the VCP graph): the dashboard with its view model from
 * Hilt. The feature dialog's button goes back to the Pura home and a finished pharmacy login to
 * the pharmacy. The heart icon (HomeScreen's onViewAllClick, HomeContent's onFavouriteClick) opens
 * the favourite doctors. The home's other links (specialities, booking, upcoming and history) lead
 * to destinations of the VCP graph that aren't registered yet, so they aren't wired.
 */
class VcpHomeContent(
    private val moveToPuraHome: () -> Unit,
    private val moveToZennomexHome: () -> Unit,
    private val openTrends: () -> Unit,
    private val navigator: NavHostController,
) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        HomeScreen(
            viewModel = hiltViewModel(),
            onViewAllClick = { navigator.navigate(AppRoute.LikedDoctor.route) },
            onBackToHomeClick = moveToPuraHome,
            onNavigationEvent = moveToZennomexHome,
        )
    }
}
