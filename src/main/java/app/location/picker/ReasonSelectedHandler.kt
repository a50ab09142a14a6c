/*
 * Builds the click callback for a reason row. Given the chosen text and its index, it reads the
 * reason id from the current state and the ids from the optional prescription. It then launches
 * sendCancelOrderReason in the view model's scope, so its result reaches dismissEvents.
 */
package app.location.picker

import ae.torvevik.zennomex.ui.screen.bottom_sheets.PrescriptionReasonsViewModel
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.model2.CancelOrderReasons
import app.model2.Prescription
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.launch

internal fun reasonSelectedHandler(
    viewModel: PrescriptionReasonsViewModel,
    reasonSelection: Prescription?,
    reasonsState: MutableState<PersistentList<CancelOrderReasons>>,
): (String, Int) -> Unit {
    return { selectedReasonText, index ->
        val reasonId = reasonsState.value[index].id
        // With no prescription, both ids fall back to 0.
        val primaryId = reasonSelection?.id ?: 0
        val secondaryId = reasonSelection?.processInstanceId ?: 0
        viewModel.viewModelScope.launch {
            sendCancelOrderReason(
                viewModel = viewModel,
                reasonText = selectedReasonText,
                primaryId = primaryId,
                secondaryId = secondaryId,
                reasonId = reasonId
            )
        }
    }
}
