/*
 * Wires the immediate consultation screen to a Koin view model scoped to this entry, and to three
 * click callbacks.
 */
package app.navigation

import ae.torvevik.vcp.ui.screen.immediate_consultation.ImmediateConsultationViewModel
import app.consultation.ImmediateConsultationScreen
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import org.koin.androidx.compose.koinViewModel

class ImmediateConsultationScreen(private val navigator: NavHostController) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        val viewModel = koinViewModel<ImmediateConsultationViewModel>()
        // The start button pops back to the previous entry. Dismissing opens the appointment
        // confirmation route, built as a query URL with no pairs. The secondary button gets
        // EmptyNavigationLambda.
        ImmediateConsultationScreen(
            modifier              = Modifier,
            model                 = viewModel,
            onStartClick          = NavigateBackAction(navigator),
            onSecondaryClick      = EmptyNavigationLambda,
            onDismissClick        = NavigateToSecondRoute(navigator)
        )
    }
}
