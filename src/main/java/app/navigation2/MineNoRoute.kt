package app.navigation2

import ae.torvevik.pura.ui.screen.score.MineNoViewModel
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.mineno.screen.MineNoScreen
import app.ui.model.MineNoCategory

/**
 * The Pure Score destination: [MineNoScreen] opened on the step named by initial_step (none: the
 * first open one); height and weight are edited on the measurement screens, "Calculate" goes to
 * the pending screen.
 */
@Composable
fun MineNoRoute(navigator: NavHostController, entry: NavBackStackEntry) {
    val initialStep = entry.arguments?.getString(Destination.MineNo.MineNoParam.InitialStep.key)
    MineNoScreen(
        viewModel = hiltViewModel<MineNoViewModel>(),
        category = MineNoCategory.entries.firstOrNull { it.name == initialStep },
        onEditWeightClick = TrackWalletValues(navigator),
        onEditHeightClick = TrackWalletValuesAlt(navigator),
        // "Calculate" leaves the score screen: the pending screen opens over home.
        navigateToPendingScreen = NavigateToLoginAction(navigator),
        openTestLabEducationScreen = NavigateToWelcomeAction(navigator),
        onNavBackClick = NavigateUpRef(navigator),
    )
}
