package app.navigation2

import ae.torvevik.pura.ui.screen.challenge.completed.CompletedChallengeScreenViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.challengehistory.ChallengeHistoryScreen

class CompletedChallengeRoute(
    private val viewModel: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Stops with an error when no ViewModelStoreOwner is available, so the screen is never
        // built without a view model. The track callback opens challenge detail through
        // TrackActivityEvent.
        ChallengeHistoryScreen(
            viewModel = hiltViewModel<CompletedChallengeScreenViewModel>(),
            onBackClick = NavigateUpAction10(viewModel),
            onItemClick = TrackActivityEvent(viewModel),
        )
    }
}
