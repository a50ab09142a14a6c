package app.navigation2

import ae.torvevik.pura.ui.screen.home.HomeViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.home.HomeScreen
import app.navigation.AppRoute

/**
 * Destination content that creates the HomeViewModel and renders the HomeScreen.
 */
internal fun HomeScreenRoute(
    navController: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val nav = navController
    val viewModel: HomeViewModel = hiltViewModel()
    HomeScreen(
        viewModel = viewModel,
        onNotificationCount = { nav.navigate(AppRoute.NotificationCount.route) },
        onGoTestResults = { nav.navigate(AppRoute.TestResultsLegacy.route) },
        onGoPlan = { nav.navigate(AppRoute.Plans.route) },
        onBookAppointment = { nav.navigate(AppRoute.BookAppointment.route) },
        onConsultation = { nav.navigate(AppRoute.Plans.route) },
        onOpenDrayer = { nav.navigate(AppRoute.Medications.route) },
        onGoFood = { nav.navigate(AppRoute.NutritionHub.route) },
        onGoVideoCall = { nav.navigate(AppRoute.Consultation.route) },
        onGoAiChat = { nav.navigate(AppRoute.Plans.route) },
        onGoNotes = { nav.navigate(AppRoute.WellnessProgram.route) },
        onProfileAccount = { nav.navigate(AppRoute.Plans.route) }
    )
}
