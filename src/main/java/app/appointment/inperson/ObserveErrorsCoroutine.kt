/*
 * Turns each value from viewModel.refreshEvents into one view-model call. Errors go to
 * setAppointmentError. A success goes to setNameFilter or setSearchQuery, chosen by its data, and
 * any other result kind is ignored.
 */
package app.appointment.inperson

import ae.torvevik.vcp.ui.screen.appointment_booking.AppointmentBookingViewModel
import app.health2.ModelWithMessage
import app.model4.CreateAppointmentResponse
import kotlinx.coroutines.flow.FlowCollector
import result.Result

/**
 * Collects the appointment results and forwards errors or the follow-up step to the view model.
 */
class ObserveErrorsCoroutine(
    private val viewModel: AppointmentBookingViewModel,
) {
    suspend fun run() {
        // collect suspends, so run returns only when the flow completes or the calling coroutine
        // is cancelled.
        viewModel.refreshEvents.collect(ErrorStateCollector(viewModel))
    }

    private class ErrorStateCollector(
        private val viewModel: AppointmentBookingViewModel,
    ) : FlowCollector<Result<ModelWithMessage<CreateAppointmentResponse?>>> {
        override suspend fun emit(value: Result<ModelWithMessage<CreateAppointmentResponse?>>) {
            val response = value
            if (response is Result.Error) {
                viewModel.setAppointmentError(response.exception.message.orEmpty())
                return
            }
            if (response !is Result.Success) {
                return
            }

            val success = response.value
            val createResponse = success.data

            // Null data counts the same as onlineAppointmentAllowed true. For example, a success
            // with data null and message null calls setNameFilter(""), while allowed false calls
            // setSearchQuery() and drops the message.
            if (createResponse == null || createResponse.onlineAppointmentAllowed) {
                viewModel.setNameFilter(success.message.orEmpty())
            } else {
                viewModel.setSearchQuery()
            }
        }
    }
}
