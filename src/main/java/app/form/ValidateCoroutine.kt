package app.form

import ae.torvevik.vcp.ui.screen.appointment_validation.AppointmentValidationViewModel

suspend fun validateCoroutine(viewModel: AppointmentValidationViewModel) {
    // The policy is evaluated again whenever the state changed in between.
    while (true) {
        val atomicRef = viewModel.formState
        val current = atomicRef.value
        var value = current
        // invokeFirst runs on every attempt, so under contention it may run more than once.
        if (atomicRef.compareAndSet(value, value.copy(appointmentValidation = viewModel.validationPolicy.invokeFirst((viewModel.formState.value).appointment)))) {
            return
        }
    }
}
