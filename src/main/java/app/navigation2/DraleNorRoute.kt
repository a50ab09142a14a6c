/*
 * Shows the DraleNor screen with a Hilt-provided view model, wrapping the navigator in
 * NavigateUpRef as the back-click callback.
 */
package app.navigation2

import ae.torvevik.pura.ui.screen.dralenor.DraleNorViewModel
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import dralenor.draleNorScreen

@Composable
fun DraleNorRoute(navigator: NavHostController) {
    val viewModel = hiltViewModel<DraleNorViewModel>()
    draleNorScreen(
        viewModel = viewModel,
        onNavBackClick = NavigateUpRef(navigator),
    )
}
