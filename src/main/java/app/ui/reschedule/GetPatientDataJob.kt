package app.ui.reschedule

import ae.torvevik.vcp.ui.screen.appointment_validation.reschedule_appointment.RescheduleViewModel

/**
 * Reads the stored patient once when the reschedule sheet's view model starts and keeps in its
 * state whether the patient is a Daman (insurer) member.
 */
class GetPatientDataJob(private val vm: RescheduleViewModel) {

    suspend fun scope() {
        val patient = vm.vcpStorageRepo.fetchStatus()
        vm.updateState { copy(isDamanUser = patient?.isDamanUser ?: false) }
    }
}
