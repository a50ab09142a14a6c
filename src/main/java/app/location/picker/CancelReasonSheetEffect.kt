package app.location.picker

import ae.torvevik.zennomex.ui.screen.bottom_sheets.PrescriptionReasonsViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Loads the reasons in the view model's own scope so the work outlives the effect.
suspend inline fun CancelReasonSheetEffect(viewModel: PrescriptionReasonsViewModel) {
    // launch returns at once, so callers do not wait for the fetch. Cancelling the caller does not
    // cancel it.
    viewModel.viewModelScope.launch {
        loadCancelOrderReasons(viewModel)
    }
}
