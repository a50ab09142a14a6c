package app.appointment.inperson

import ae.torvevik.vcp.ui.screen.appointment_booking.AppointmentBookingViewModel
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.model4.SlotMain
import request.GetSlotsInPersonResponse
import util.AddressParser
import doctor.state.AvailableDoctorsUIState
import bottomsheet.state.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import result.Result

/**
 * Collects the slot search results: errors are reported to the view model,
 * successes open the slot sheet for the selected date.
 */
class ObserveBookingStateCoroutine(
    private val viewModel: AppointmentBookingViewModel,
    private val scope: CoroutineScope,
    private val formState: State<AvailableDoctorsUIState>,
    private val uiState: MutableState<BottomSheetState?>,
    private val service: ModalBottomSheetState,
) {
    /**
     * collect suspends until searchFlow completes or the caller is cancelled, so run does not
     * return while the flow stays open.
     */
    suspend fun run() {
        viewModel.searchFlow.collect(
            BookingStateCollector(viewModel, scope, formState, uiState, service),
        )
    }

    private class BookingStateCollector(
        private val viewModel: AppointmentBookingViewModel,
        private val scope: CoroutineScope,
        private val formState: State<AvailableDoctorsUIState>,
        private val uiState: MutableState<BottomSheetState?>,
        private val service: ModalBottomSheetState,
    ) : FlowCollector<Result<Any?>> {

        override suspend fun emit(value: Result<Any?>) {
            val response = value
            if (response is Result.Error) {
                // A null exception message is reported as an empty string, and the sheet state is
                // left untouched.
                viewModel.setErrorMessage(response.exception.message.orEmpty())
                return
            }
            // Any other Result variant is dropped without changing state.
            if (response !is Result.Success) {
                return
            }

            val appointmentSlot = response
            // Missing slot data still opens the sheet, with no slots, for the doctor picked. The date
            // is read from formState when the result arrives, not when collection started.
            uiState.value = BottomSheetState.SlotBottomSheet(
                SlotMain((appointmentSlot.value as? GetSlotsInPersonResponse)?.slots.orEmpty(), physician = formState.value.physician!!),
                date = AddressParser.formatDateTime(formState.value.selectedData),
            )
            // Launched on scope so emit returns without waiting for service.show(). The next result
            // can be collected meanwhile.
            scope.launch {
                service.show()
            }
        }
    }
}
