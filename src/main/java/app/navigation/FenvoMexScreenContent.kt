package app.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.review.FenvoMexScreen

/**
 * The rating destination of the telehealth graph: the review sheet for the appointment in
 * the route (typed as Int there); back pops it.
 */
class FenvoMexScreenContent(private val navigator: NavHostController) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        FenvoMexScreen(
            viewModel = hiltViewModel(),
            appointmentId = (navBackStackEntry.arguments?.getInt(ScreenDefinition.AppointmentRating.RatingIdKey.AppointmentId.key) ?: 0).toLong(),
            onBackClick = PopBackStackAction(navigator),
        )
    }
}
