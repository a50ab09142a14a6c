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
 * the favourite doctors, the specialities' "View all" the specialities to book with, the upcoming
 * and history links their lists, an appointment its validation. A speciality tile (booking with
 * that speciality) leads to a destination of the VCP graph that isn't registered yet, so it isn't
 * wired.
 */
class VcpHomeContent(
    private val moveToPuraHome: () -> Unit,
    private val moveToZennomexHome: () -> Unit,
    private val openTrends: () -> Unit,
    private val navigator: NavHostController,
) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        // A user not registered for telehealth yet (no telehealth flag stored) starts with the
        // registration, which comes back here once the patient is verified.
        val home: ae.torvevik.vcp.ui.screen.dashboard.HomeScreenViewModel = hiltViewModel()
        androidx.compose.runtime.LaunchedEffect(home) {
            // The navigation itself on the main thread, wherever the stored flag's read resumed.
            if (!home.vcpStorageRepo.isActive()) kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
                navigator.navigate(AppRoute.VcpRegistration.route) { popUpTo(AppRoute.VcpGraph.route) { inclusive = true } }
            }
        }
        HomeScreen(
            viewModel = hiltViewModel(),
            onViewAllClick = { navigator.navigate(AppRoute.LikedDoctor.route) },
            onUpcomingAppointmentsViewAllClick = { navigator.navigate(AppRoute.UpcomingAppointment.route) },
            onAppointmentHistoryClick = { navigator.navigate(AppRoute.AppointmentHistory.route) },
            onAppointmentItemClick = NavigateToAppointmentDetailAction(navigator),
            onSelectSpecializationClick = { navigator.navigate(AppRoute.SelectSpecialization.route) },
            // The clinical menu's fourth item (UiEventHandler's third action, HomeContent's onViewAllClick).
            onSearchClick = { navigator.navigate(AppRoute.SickLeave.route) },
            // The clinical menu's lab results and radiology items (its second and third) list the medical reports.
            onBannerClick = { navigator.navigate(AppRoute.MedicalReports.route) },
            onMoreClick = { navigator.navigate(AppRoute.MedicalReports.route) },
            onBackToHomeClick = moveToPuraHome,
            onNavigationEvent = moveToZennomexHome,
        )
    }
}
