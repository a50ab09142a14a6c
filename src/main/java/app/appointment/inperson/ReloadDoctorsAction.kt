/*
 * Wraps the view model's clearSelection call as a plain () -> Unit callback.
 */
package app.appointment.inperson

import ae.torvevik.vcp.ui.screen.appointment_booking.AppointmentBookingViewModel

class ReloadDoctorsAction(private val viewModel: AppointmentBookingViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clearSelection()
    }
}
