/*
 * Shows the prescription-history screen with a Hilt view model scoped to the current back-stack
 * entry. Item clicks open that prescription's detail screen, and back navigates up.
 */
package app.navgraph.orderplaced

import ae.torvevik.zennomex.ui.screen.prescription_history.PrescriptionHistoryViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import prescription_history.PrescriptionHistoryScreen

/**
 * Navigation destination for the Prescription History screen.
 */
class PrescriptionHistoryDestination(private val navigator: NavHostController) {
    @Composable
    operator fun invoke(navGraphScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val viewModel: PrescriptionHistoryViewModel = hiltViewModel()
        PrescriptionHistoryScreen(
            model = viewModel,
            onItemClick = PrescriptionHistoryLambda(navigator),
            onBack = NavigateUpAction(navigator),
        )
    }
}
