package sickleave

import ae.torvevik.vcp.ui.screen.sick_leave.SickLeavesViewModel
import app.model5.SickLeavesRequest
import result.Result
import state.LoadState

internal suspend fun SickLeavesViewModel.loadSickLeaves() {
    // Loading is shown before the request, so the list state also changes when the call fails.
    selectedSickLeaves.value = LoadState.Loading
    val repo = sickLeaveRepo

    // Sends a null patient id if no patient is stored.
    val patientId = vcpStorageRepo.getPatient()?.patientId
    val current = sickLeavesState.value

    val params =
        SickLeavesRequest(
            patientId = patientId,
            startDate = current.startDate,
            endDate = current.endDate,
        )

    // Either result replaces the loading state, so it never stays on Loading.
    when (val result = repo.fetch(300, 0, params)) {
        is Result.Success -> {
            selectedSickLeaves.value = LoadState.Success(result.value)
        }

        is Result.Error -> {
            selectedSickLeaves.value = LoadState.Failure(result.exception)
        }
    }
}
