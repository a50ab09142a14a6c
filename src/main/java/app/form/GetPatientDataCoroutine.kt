package app.form

import ae.torvevik.vcp.ui.screen.appointment_validation.AppointmentValidationViewModel

suspend fun getPatientDataCoroutine(viewModel: AppointmentValidationViewModel) {
    // Fetched once outside the loop, so a retry does not repeat the call.
    val fetchStatus = viewModel.vcpStorageRepository.fetchStatus()
    while (true) {
        val atomicRef = viewModel.formState
        val current = atomicRef.value
        var value = current
        // A null fetchStatus result makes isInsuredUser false.
        if (atomicRef.compareAndSet(value, value.copy(isInsuredUser = fetchStatus?.isInsuredUser ?: false))) {
            return
        }
    }
}
