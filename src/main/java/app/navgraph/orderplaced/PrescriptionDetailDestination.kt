package app.navgraph.orderplaced

import ae.torvevik.zennomex.ui.screen.prescription_detail.PrescriptionDetailScreenViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.prescription.detail.PrescriptionsDetailScreen
import kotlinx.coroutines.flow.update

/**
 * The prescription detail (prescription_detail route), from the active prescriptions' "Modify
 * prescription" (coming_from 1) or a row of the history (coming_from 2, where the medications are
 * only shown). The prescription's id goes to the ViewModel's state, which loads it; going on with
 * the prescription opens its delivery, back goes up.
 */
class PrescriptionDetailDestination(private val navigator: NavHostController) {
    @Composable
    operator fun invoke(navGraphScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val viewModel: PrescriptionDetailScreenViewModel = hiltViewModel()
        val arguments = backStackEntry.arguments
        val prescriptionId = arguments?.getInt(NavDestination.PrescriptionDetail.PrescriptionDetailArg.PrescriptionID.key) ?: 0
        val comingFrom = arguments?.getInt(NavDestination.PrescriptionDetail.PrescriptionDetailArg.ComingFrom.key) ?: 1
        if (viewModel.uiState.value.prescriptionId != prescriptionId) {
            viewModel.uiState.update { it.copy(prescriptionId = prescriptionId) }
        }
        PrescriptionsDetailScreen(
            viewModel = viewModel,
            tabIndex = comingFrom,
            onPrescriptionSelected = PrescriptionDetailsLambda(navigator),
            onBackClick = NavigateUpAction(navigator),
        )
    }
}
