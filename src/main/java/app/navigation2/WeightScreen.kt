/*
 * Shows the weight screen with a view model resolved from Koin. onSave is WeightNextAction, and
 * onNext is NavigateUpAction8, which calls navigateUp on the shared controller. Neither the
 * animation scope nor the back stack entry's arguments are read.
 */
package app.navigation2

import ae.torvevik.pura.ui.screen.weight.WeightViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import app.ui.weight.WeightScreen as WeightScreenContent
import androidx.compose.runtime.Composable
import org.koin.androidx.compose.koinViewModel

class WeightScreen(
    private val navigator: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        composableScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        WeightScreenContent(
            koinViewModel<WeightViewModel>(),
            onSave = WeightNextAction(navigator),
            onNext = NavigateUpAction8(navigator)
        )
    }
}
