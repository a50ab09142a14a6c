package app.navigation2

import ae.torvevik.pura.ui.screen.score.MineNoViewModel
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.mineno.screen.MineNoScreen
import app.ui.model.MineNoCategory
import routing.buildQueryUrl
import routing.buildTemplateUrl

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
        onEditWeightClick = { weight, inKg ->
            navigator.navigate(
                buildQueryUrl(
                    Destination.EditWeight,
                    Destination.EditWeight.EditWeightParam.Update to true,
                    Destination.EditWeight.EditWeightParam.Value to weight.toFloat(),
                    Destination.EditWeight.EditWeightParam.IsWeightPound to !inKg,
                )
            )
        },
        onEditHeightClick = { height, inCm ->
            navigator.navigate(
                buildQueryUrl(
                    Destination.EditHeight,
                    Destination.EditHeight.EditHeightParam.Update to true,
                    Destination.EditHeight.EditHeightParam.Value to height.toFloat(),
                    Destination.EditHeight.EditHeightParam.IsHeightFeet to !inCm,
                )
            )
        },
        navigateToPendingScreen = { navigator.navigate(buildTemplateUrl(Destination.PendingMineNo)) },
        openTestLabEducationScreen = {},
        onNavBackClick = NavigateUpRef(navigator),
    )
}
