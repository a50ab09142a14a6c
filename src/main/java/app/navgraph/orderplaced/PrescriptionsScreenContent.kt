/*
 * Builds the prescriptions screen from a navigation controller. invoke obtains the screen's Hilt
 * view model and wires each navigation callback to a lambda object built around that same
 * controller, so details, refill, share, history, home and back all navigate through one shared
 * controller.
 */
package app.navgraph.orderplaced

import ae.torvevik.zennomex.ui.screen.prescriptions.PrescriptionsScreenViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.prescriptions.coroutines.PrescriptionsScreen

/** Content of the prescriptions screen; its callbacks act on the nav controller. */
public class PrescriptionsScreenContent(
    viewModel: NavHostController,
) {

    /**
     * Held as the NavController supertype; every callback object created in invoke receives this
     * same instance.
     */
    private val viewModel: NavController = viewModel

    /**
     * Each call constructs new callback objects, since none of them are remembered across
     * recompositions.
     */
    @Composable
    operator fun invoke(
        receiver0: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        // The Hilt view model of the current ViewModelStoreOwner (this back-stack entry).
        PrescriptionsScreen(
            viewModel = hiltViewModel<PrescriptionsScreenViewModel>(),
            goToDetails = PrescriptionDetailsLambda(viewModel),
            goToRefill = PrescriptionRefillLambda(viewModel),
            goToShare = PrescriptionShareLambda(viewModel),
            backToHome = NavigateToHomeLambda(viewModel),
            goBack = NavigateToFlowLambda(viewModel),
            goToPrescriptionHistory = PrescriptionHistoryLambda(viewModel),
        )
    }
}
