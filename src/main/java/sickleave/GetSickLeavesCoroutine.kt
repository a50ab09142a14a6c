/*
 * Fetches sick leaves for the stored patient and the form's start and end dates. It publishes
 * Loading, then Success or Failure, to selectedSickLeaves.
 */
package sickleave

import ae.torvevik.vcp.ui.screen.sick_leave.SickLeavesViewModel
import app.model5.SickLeavesRequest
import result.Result
import state.LoadState

internal suspend fun SickLeavesViewModel.loadSickLeaves() {
    // Set first, so observers see loading until one of the two branches below replaces it.
    selectedSickLeaves.value = LoadState.Loading
    val repo = sickLeaveRepo.repo

    // If fetchStatus returns null, patientId is null, and the request is still built and sent with
    // it.
    val patientId = vcpStorageRepo.fetchStatus()?.patientId
    val current = sickLeavesState.value

    val params =
        SickLeavesRequest(
            patientId = patientId,
            fromDate = current.startDate,
            toDate = current.endDate,
        )

    when (val result = repo.loadPage(300, 0, params)) {
        is Result.Success -> {
            selectedSickLeaves.value = LoadState.Success(result.value)
        }

        is Result.Error -> {
            selectedSickLeaves.value = LoadState.Failure(result.exception)
        }
    }
}
