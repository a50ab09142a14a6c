package app.navigation2

import ae.torvevik.pura.ui.screen.home.HomeViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.home.HomeScreen
import app.navigation.AppRoute
import routing.buildQueryUrl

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
        onMineNoClick = OptionSelectedTrackAction(nav),
        onGoalCompletionClick = { nav.navigate(Destination.GoalCompletion.route) },
        onAppointmentClick = { nav.navigate(AppRoute.VcpGraph.route) },
        onWidgetAddClick = OpenRecentActivity(nav),
        onNotificationClick = { nav.navigate(Destination.Notification.route) },
        // The challenges card without an ongoing challenge starts with the challenges onboarding.
        onCreateChallenge = { nav.navigate(Destination.BoardingChallenges.route) },
        // The fit coins card opens the wallet, a leaderboard's challenge and a running challenge
        // their details.
        onViewAll = OpenWalletScreen(nav),
        onChallengeSelected = {
            nav.navigate(buildQueryUrl(Destination.ChallengeDetail, Destination.ChallengeDetail.ChallengeDetailParam.ChallengeId to it.challengeId, Destination.ChallengeDetail.ChallengeDetailParam.ChallengeCycle to (it.continuousChallengeLevelCycle ?: 0), Destination.ChallengeDetail.ChallengeDetailParam.ChallengeTarget to it.target))
        },
        onOngoingChallengeSelected = TrackChallengeEvent(nav),
    )
}
