/*
 * Adds one lazy row item for each time slot in the UI state, and each item is drawn by
 * SlotItemContent with its index.
 */
package app.ui.reschedule

import ae.torvevik.vcp.ui.screen.appointment_validation.reschedule_appointment.RescheduleViewModel
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.validationstate.AppointmentValidationUiState

fun LazyListScope.SlotRowContent(
    stateHolder: State<AppointmentValidationUiState>,
    viewModel: RescheduleViewModel
) {
    // The slot list must not be null here, because !! throws when it is.
    items(stateHolder.value.slotMain.slots!!.size) { index ->
        SlotItemContent(stateHolder, viewModel, index)
    }
}
