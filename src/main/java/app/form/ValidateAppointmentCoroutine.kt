/*
 * Submits the appointment held in formState for validation, sends the repository result on
 * validationEvents, and sets isLoading to true before the work and back to false after it.
 */
package app.form

import ae.torvevik.vcp.ui.screen.appointment_validation.AppointmentValidationViewModel
import app.model5.ValidateAppointmentRequest

suspend fun validateAppointmentCoroutine(viewModel: AppointmentValidationViewModel) {
    while (true) {
        val atomicRef = viewModel.formState
        val current = atomicRef.value
        var value = current
        if (atomicRef.compareAndSet(value, value.copy(isLoading = true))) break
    }
    // Read after isLoading is set, from the current formState, so it uses whatever appointment was
    // stored by then.
    val appointment = viewModel.formState.value.appointment
    val result = viewModel.appointmentsRepo.updateProfile(ValidateAppointmentRequest(appointment.appointmentId, appointment.appointmentDateTime, appointment.encounterId, appointment.physician.locationId, appointment.insuranceName))
    // isLoading is cleared only after send returns, so observers keep seeing the loading state
    // until the result has been handed on.
    viewModel.validationEvents.send(result)
    while (true) {
        val atomicRef2 = viewModel.formState
        val state = atomicRef2.value
        var value2 = state
        if (atomicRef2.compareAndSet(value2, value2.copy(isLoading = false))) {
            return
        }
    }
}
