package app.ui.reschedule

import ae.torvevik.vcp.ui.screen.appointment_validation.reschedule_appointment.RescheduleViewModel
import app.model4.SlotMain
import result.Result

/**
 * Collects [RescheduleViewModel.dateEventsFlow] and updates the time slots in the UI state.
 *
 * An error, or a success whose slot list is empty, clears the selected date; any other success
 * resets the empty-slots flag. Every success stores the returned slots, or an empty slot list
 * when the response carries no data.
 *
 * @param viewModel The [RescheduleViewModel] that holds the UI state and exposes the flow of events.
 */
internal suspend fun ObserveResultEffect(viewModel: RescheduleViewModel) {
    // collect suspends until the flow completes, so this effect does not return while events keep
    // arriving.
    viewModel.dateEventsFlow.collect { result ->
        when (result) {
            is Result.Error -> {
                viewModel.clearSelectedDate()
            }

            is Result.Success<*> -> {
                // A null data or null slot list counts as not empty here, so it keeps the date and
                // resets the empty-slots flag.
                if ((result.value as? SlotMain)?.slots?.isEmpty() == true) {
                    viewModel.clearSelectedDate()
                } else {
                    viewModel.updateState {
                        copy(isEmptySlotsForRescheduled = false)
                    }
                }

                // Runs after either branch, so a cleared date still gets its slot list stored.
                viewModel.setTimeSlots(result.value as? SlotMain ?: SlotMain(emptyList(), physician = viewModel.uiState.value.appointment.physician))
            }

            else -> {
            }
        }
    }
}
