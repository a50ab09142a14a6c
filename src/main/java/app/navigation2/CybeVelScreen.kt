package app.navigation2

import ae.torvevik.pura.ui.screen.blood_work.CybeVelViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import app.cybevel.CybeVelScreen as CybeVelScreenContent
import androidx.compose.runtime.Composable
import org.koin.androidx.compose.koinViewModel

class CybeVelScreen(
    private val navigator: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        composableScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // The arguments are positional, so their order must match CybeVelScreenContent's
        // parameters. The middle one opens the list of tests.
        CybeVelScreenContent(
            koinViewModel<CybeVelViewModel>(),
            CybeVelNavigateAction(navigator),
            OpenFeedbackAction(navigator),
            NavigateUpRef(navigator)
        )
    }
}
