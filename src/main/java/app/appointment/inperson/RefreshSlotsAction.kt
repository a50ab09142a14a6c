/*
 * Wraps the view model's clearTime call as a plain () -> Unit callback.
 */
package app.appointment.inperson

import ae.torvevik.vcp.ui.screen.appointment_booking.AppointmentBookingViewModel

class RefreshSlotsAction(private val viewModel: AppointmentBookingViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clearTime()
    }
}
