/*
 * Draws one time slot as a tappable time label, highlighted when its index equals the selected
 * slot index. A slot whose isValidSlot is false still takes a lazy item but draws nothing.
 */
package app.ui.reschedule

import ae.torvevik.vcp.ui.screen.appointment_validation.reschedule_appointment.RescheduleViewModel
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.validationstate.AppointmentValidationUiState
import app.ui.timeslot.TimeSlotHeader
import java.time.format.DateTimeFormatter

@Composable
fun LazyItemScope.SlotItemContent(
    stateHolder: State<AppointmentValidationUiState>,
    viewModel: RescheduleViewModel,
    index: Int
) {
    val slot = stateHolder.value.slotMain.slots!![index]

    // Only valid slots get a time label
    if (slot.isValidSlot) {
        // The pattern gives 12-hour time with an AM/PM marker, so a 14:05 slot shows as 2:05 PM.
        TimeSlotHeader.showTimeLabel(
            s = slot.zone.format(DateTimeFormatter.ofPattern("h:mm a")),
            highlighted = index == stateHolder.value.selectedSlotIndex,
            onClick = SlotClickHandler(viewModel, index, stateHolder)
        )
    }
}
