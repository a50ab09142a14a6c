/*
 * Shows the terms and conditions content with a view model resolved from Koin. Its onClick slot
 * gets NavigateUpRef, so a click calls navigateUp on the shared controller. The animation scope
 * and back stack entry are not read.
 */
package app.navigation2

import ae.torvevik.pura.ui.screen.terms.TermsConditionsViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import app.ui.terms.TermsConditionsScreen as TermsConditionsScreenContent
import androidx.compose.runtime.Composable
import org.koin.androidx.compose.koinViewModel

class TermsConditionsScreen(
    private val navigator: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        composableScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        TermsConditionsScreenContent(
            koinViewModel<TermsConditionsViewModel>(),
            onClick = NavigateUpRef(navigator)
        )
    }
}
