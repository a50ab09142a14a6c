package app.navigation2

import ae.torvevik.pura.ui.screen.language.LanguageViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.language.screen.LanguageScreen
import app.ui.model.Language

/** * Screen composable route for launching Language screen. */
class LanguageScreenRoute(
    private val navigator: NavHostController,
    private val onLanguageSelected: (Language) -> Unit,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        val viewModel: LanguageViewModel = hiltViewModel()
        // Keyed on Unit, so collection starts once when the route enters composition and is
        // cancelled when it leaves. Every emitted language is forwarded.
        LaunchedEffect(Unit) {
            viewModel.eventFlow.collect { language -> onLanguageSelected(language) }
        }
        // Picking a locale only asks the view model to change it; onLanguageSelected fires later,
        // when eventFlow hands on the stored pick.
        LanguageScreen(
            viewModel = viewModel,
            onLanguageChanged = { language -> viewModel.changeLanguage(language) },
            onContinue = { navigator.navigateUp() }
        )
    }
}
