package app.navigation2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.health2.CardType
import app.main.MainDestination
import app.model.Appointment2
import app.screens.SplashDestination
import app.splash.ui.SplashProgress
import app.ui.model.Language
import extensions.composable
import routing.buildQueryUrl
import routing.buildTemplateUrl
import viewmodel.VideoCallFragment

/**
 * Registers the destinations of the main graph (PuraNavHost, routes in [Destination]). Every
 * screen gets the same [navigator]; the callbacks come from MainActivity. Only routes whose
 * screens are built are registered here.
 */
class PuraNavGraphBuilder(
    private val navigator: NavHostController,
    private val openVideoCall: (Appointment2, VideoCallFragment.EndCallListener) -> Unit,
    private val openVideoCallTest: () -> Unit,
    private val context: Context,
    private val onUserLogout: () -> Unit,
    private val languageChanged: (Language) -> Unit,
    private val wearStatus: State<CardType?>,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(graph: NavGraphBuilder) {
        with(graph) {
            // Start destination: a progress indicator, then the home tab with the splash popped.
            composable(route = SplashDestination) {
                MainSplash(navigator)
            }

            // The home tab. Its appointment cards open the telehealth screens, not in this graph yet.
            composable(route = MainDestination.Main) {
                app.home.HomeScreen(
                    viewModel = hiltViewModel(),
                    onMineNoClick = { step -> navigator.navigate(buildQueryUrl(Destination.MineNo, Destination.MineNo.MineNoParam.InitialStep to step.name)) },
                    onGoalCompletionClick = { navigator.navigate(Destination.GoalCompletion.route) },
                    onAppointmentClick = {},
                    onWidgetAddClick = { navigator.navigate(Destination.Widgets.route) },
                    onNotificationClick = { navigator.navigate(Destination.Notification.route) },
                    // The challenges card without an ongoing challenge starts with the challenges onboarding.
                    onCreateChallenge = { navigator.navigate(Destination.BoardingChallenges.route) },
                )
            }

            // The profile tab and its settings (issue 9).
            composable(route = Destination.Profile, content = ProfileScreenRoute(navigator))

            // The wallet: FitCoins balance, coins earned today and recent activity (issue 8).
            composable(route = Destination.FitCoins) {
                app.melretia.ui.MelreTiaScreen(onNavBackClick = NavigateUpRef(navigator), viewModel = hiltViewModel())
            }

            // Goal completion from the home's goal card; the day details route is not registered yet.
            composable(route = Destination.GoalCompletion) {
                app.goalcompletion.ui.GoalCompletionScreen(viewModel = hiltViewModel(), onNavBack = NavigateUpRef(navigator), onDetailsClick = {})
            }

            // Customise the home's widgets: pick one and its size; the heading button goes back home.
            composable(route = Destination.Widgets) {
                app.home.cards.WidgetsScreen(viewModel = hiltViewModel(), onNavBackClick = NavigateUpRef(navigator))
            }

            composable(route = Destination.Discover) {
                app.discover.ui.DiscoverScreen(viewModel = hiltViewModel(), onBack = NavigateUpRef(navigator))
            }

            composable(route = Destination.Notification) {
                app.notification2.NotificationScreen(onNavBackClick = NavigateUpRef(navigator), onNavigate = OpenNotificationLink(navigator))
            }

            composable(route = Destination.MineNo) { entry ->
                MineNoRoute(navigator, entry)
            }

            composable(route = Destination.PendingMineNo) {
                app.score.PendingScoreContent(onAction = NavigateUpRef(navigator))
            }

            composable(route = Destination.ConfigureDevice) { entry ->
                DeviceConfigRoute(onBack = NavigateUpRef(navigator), navigator = navigator, navBackStackEntry = entry)
            }

            composable(
                route = Destination.ConfigureDeviceManual,
                content = DeviceConfigScreen(navigator)
            )

            // The challenges onboarding pages; Skip/Next stores them as seen and goes on to the
            // device setup (no wearable yet) or the challenges.
            composable(route = Destination.BoardingChallenges) { entry ->
                BoardingChallengeScreenContent(navigator, wearStatus)(this, entry)
            }
        }
    }
}

/** The main graph's splash: shows progress and moves on to the home tab once composed. */
@Composable
private fun MainSplash(navigator: NavHostController) {
    LaunchedEffect(Unit) {
        navigator.navigate(MainDestination.Main.route) {
            popUpTo(buildTemplateUrl(SplashDestination)) { inclusive = true }
        }
    }
    SplashProgress()
}
