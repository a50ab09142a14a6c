/*
 * Fetches the stored status once, outside the retry loop, and copies its isDamanUser flag into
 * formState with a compare-and-set retry so concurrent changes to other fields are kept.
 */
package app.form

import ae.torvevik.vcp.ui.screen.appointment_validation.AppointmentValidationViewModel

suspend fun getPatientDataCoroutine(viewModel: AppointmentValidationViewModel) {
    val fetchStatus = viewModel.vcpStorageRepo.fetchStatus()
    while (true) {
        val atomicRef = viewModel.formState
        val current = atomicRef.value
        var value = current
        // A null fetchStatus result makes isDamanUser false.
        if (atomicRef.compareAndSet(value, value.copy(isDamanUser = fetchStatus?.isDamanUser ?: false))) {
            return
        }
    }
}
