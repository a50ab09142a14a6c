/*
 * Renders the onboarding flow for the VcpHome destination by turning the navigator and the two
 * host callbacks into the actions showOnboarding takes.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.onboarding2.showOnboarding

internal class AppointmentsScreenContent(
    private val onOpenPp: () -> Unit,
    private val onOpenVcpMain: () -> Unit,
    private val navigator: NavHostController,
) {
    @Composable
    operator fun invoke(composable: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // Only the onOpenPp wrapper is remembered, so it stays one instance across recompositions
        // until onOpenPp changes; the navigator wrappers are rebuilt on each recomposition.
        showOnboarding(
            PopBackAction2(navigator),
            NavigateToThirdRoute(navigator),
            NavigateToStringRouteAction(navigator),
            remember(onOpenPp) { InvokeCallbackAction2(onOpenPp) },
            onOpenVcpMain,
        )
    }
}
