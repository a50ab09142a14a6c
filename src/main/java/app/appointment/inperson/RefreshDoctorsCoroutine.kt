package app.appointment.inperson

import ae.torvevik.vcp.ui.screen.appointment_booking.AppointmentBookingViewModel

class RefreshDoctorsCoroutine(
    private val viewModel: AppointmentBookingViewModel,
) {
    /**
     * Anything getPhysicianInPerson throws propagates to the caller of run.
     */
    suspend fun run() {
        viewModel.getPhysicianInPerson()
    }
}
