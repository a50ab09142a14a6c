package app.ui.reschedule

import ae.torvevik.vcp.ui.screen.appointment_validation.reschedule_appointment.RescheduleViewModel
import app.util2.AppUtils
import kotlinx.coroutines.launch

/**
 * Passes [slotId] to [RescheduleViewModel.selectDate] and then fetches the appointment detail
 * in a new coroutine in the ViewModel's scope.
 *
 * @param viewModel The [RescheduleViewModel] instance that manages the state and business logic for this screen.
 * @param slotId The id handed to [RescheduleViewModel.selectDate].
 */
internal suspend fun SetAppointmentTimeEffect(
    viewModel: RescheduleViewModel, slotId: Long
) {
    viewModel.selectDate(slotId)
    // The detail fetch is launched rather than awaited, so this function returns right after
    // selectDate without waiting for the request.
    AppUtils.getViewModelScope(viewModel).launch {
        // Fetch appointment details
        GetAppointmentDetailEffect(viewModel)
    }
}
