/*
 * A () -> Unit callback that calls the view model's clearSearch first and then runs the supplied
 * onDone.
 */
package app.appointment.inperson

import ae.torvevik.vcp.ui.screen.appointment_booking.AppointmentBookingViewModel

class ResetThenInvokeAction(
    private val viewModel: AppointmentBookingViewModel,
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.clearSearch()
        onDone()
    }
}
