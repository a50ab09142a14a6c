/*
 * Shows the widgets screen with a Hilt-provided view model, and its back click runs
 * NavigateUpAction6 to move the navigator up one level.
 */
package app.navigation2

import ae.torvevik.pura.ui.screen.widgets.WidgetsViewModel
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.home.cards.WidgetsScreen

@Composable
fun WidgetsRoute(navigator: NavHostController) {
    val viewModel = hiltViewModel<WidgetsViewModel>()
    WidgetsScreen(
        viewModel = viewModel,
        onNavBackClick = NavigateUpAction6(navigator),
    )
}
