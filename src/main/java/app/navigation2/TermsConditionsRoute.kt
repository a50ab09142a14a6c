/*
 * Shows the terms and conditions screen with a Hilt-provided view model, and its click callback
 * navigates up through NavigateUpRef.
 */
package app.navigation2

import ae.torvevik.pura.ui.screen.terms.TermsConditionsViewModel
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.ui.terms.TermsConditionsScreen

@Composable
fun TermsConditionsRoute(navigator: NavHostController) {
    val viewModel = hiltViewModel<TermsConditionsViewModel>()
    TermsConditionsScreen(
        viewModel = viewModel,
        onClick = NavigateUpRef(navigator),
    )
}
