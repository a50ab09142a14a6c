/*
 * A () -> Unit callback that runs requestAppointment in a coroutine on the view model's scope.
 */
package app.appointment.inperson

import ae.torvevik.vcp.ui.screen.appointment_booking.AppointmentBookingViewModel
import app.util2.AppUtils
import appointment.booking.requestAppointment
import kotlinx.coroutines.launch

class FetchDoctorsAction(private val viewModel: AppointmentBookingViewModel) : () -> Unit {
    override fun invoke() {
        // invoke returns at once; the request finishes later.
        AppUtils.getViewModelScope(viewModel).launch { requestAppointment(viewModel) }
    }
}
