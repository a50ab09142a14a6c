/*
 * Asks the view model once to load self-pickup reasons when this composable enters composition.
 */
package app.location.picker

import ae.torvevik.zennomex.ui.screen.bottom_sheets.PrescriptionReasonsViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun LoadReasonsEffect(
    viewModel: PrescriptionReasonsViewModel,
) {
    // With a Unit key, recompositions never relaunch the load.
    LaunchedEffect(Unit) {
        viewModel.loadSelfPickupReasons()
    }
}
