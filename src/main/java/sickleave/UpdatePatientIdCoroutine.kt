/*
 * Copies the stored patient id into the sick-leaves state, or an empty string when none is stored.
 */
package sickleave

import ae.torvevik.vcp.ui.screen.sick_leave.SickLeavesViewModel
import kotlinx.coroutines.flow.update

internal suspend fun SickLeavesViewModel.updatePatientId() {
    _sickLeavesState.update { current ->
        current.copy(patientId = vcpStorageRepo.fetchStatus()?.patientId.orEmpty())
    }
}
