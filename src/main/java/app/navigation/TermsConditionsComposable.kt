/*
 * Shows the terms-and-conditions screen for the route that NavigateWithArgumentAction opens. It
 * gets the view model from Hilt, reads the terms type from the entry's arguments and hands back
 * handling to GoBackAction4 on the stored NavController.
 */
package app.navigation

import ae.torvevik.vcp.ui.screen.terms.VCPTermsConditionsViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import kotlin.jvm.internal.Lambda
import terms.conditions.TermsConditionsScreen
import app.navigation.AppRoute.TermsAndConditions.TermsAndConditionsKey.TNCType as TermsAndConditionsTypeKey

internal class TermsConditionsComposable(
    private val dashboard: NavController,
) : Lambda<Unit>(4), @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        `$this$composable`: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        val viewModel = hiltViewModel<VCPTermsConditionsViewModel>()
        // getString returns null for a missing key, and the safe call covers a missing bundle, so
        // either case falls back to an empty type string.
        val type: String = navBackStackEntry.arguments?.getString(TermsAndConditionsTypeKey.key) ?: ""
        TermsConditionsScreen(
            viewModel = viewModel,
            modifier = Modifier,
            tncType = type,
            onBack = GoBackAction4(dashboard),
        )
    }
}
