/*
 * Draws the edit-measurements content for its navigation entry with a Hilt view model, and hands
 * it three click callbacks, each built around the shared controller.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ae.torvevik.pura.ui.screen.profile.edit.measurements.MelmeVexViewModel
import melmevex.EditMeasurementsContent

class MelmeVexRoute(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        val vm: MelmeVexViewModel = hiltViewModel()
        // The callback objects are built again on every recomposition. Each holds only the
        // controller, so a new instance behaves the same as the one before.
        EditMeasurementsContent(
            viewModel = vm,
            onEditWeightClick = MelmeVexCallbackA(navController),
            onEditHeightClick = TrackBooleanEventAction(navController),
            onNavBackClick = MelmeVexCallbackC(navController),
        )
    }
}
