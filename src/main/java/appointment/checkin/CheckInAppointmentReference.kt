/*
 * Turns the view model's check-in call into a no-argument callback, passed as onJoin.
 */
package appointment.checkin

import ae.torvevik.vcp.ui.screen.checkin.AppointmentCheckInViewModel

class CheckInAppointmentReference(
    private val viewModel: AppointmentCheckInViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.checkInAppointment()
    }
}
