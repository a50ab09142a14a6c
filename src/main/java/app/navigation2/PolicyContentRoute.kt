/*
 * Draws the policy content screen for its navigation entry with a Hilt view model, and wires the
 * back action to a navigate-up action on the shared controller.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ae.torvevik.pura.ui.screen.policy_content.PolicyContentViewModel
import policycontent.PolicyContentScreen

/**
 * This implements the composable function type itself, not only an invoke operator, so an instance
 * can be passed wherever a content lambda of that shape is expected.
 */
class PolicyContentRoute(
    private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // The view model is scoped to this back stack entry, so it is kept across recomposition
        // until the entry is popped.
        val vm: PolicyContentViewModel = hiltViewModel()
        PolicyContentScreen(
            viewModel = vm,
            onBack = NavigateUpAction2(navController),
        )
    }
}
