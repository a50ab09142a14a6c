/*
 * Builds the tap callback for one time slot. It marks the slot's index as selected and stores the
 * matching slot from the UI state.
 */
package app.ui.reschedule

import ae.torvevik.vcp.ui.screen.appointment_validation.reschedule_appointment.RescheduleViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.validationstate.AppointmentValidationUiState

@Composable
fun SlotClickHandler(
    viewModel: RescheduleViewModel,
    index: Int,
    stateHolder: State<AppointmentValidationUiState>
): () -> Unit {
    val currentState = stateHolder
    // The slot list is read when the user taps, so at that moment the list must be non-null and
    // the index must still be in range.
    val onClick = {
        viewModel.selectTimeSlot(index)
        val slot = currentState.value.slotMain.slots!![index]
        viewModel.setSelectedSlot(slot)
    }
    return onClick
}
