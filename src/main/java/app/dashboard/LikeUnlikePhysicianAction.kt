/*
 * Toggles a physician's liked status. An unliked physician is synced to the repository and a liked
 * one is removed, and UpdatePhysicianJob runs with the new liked value only after that call
 * succeeds.
 */
package app.dashboard

import ae.torvevik.vcp.ui.screen.dashboard.HomeScreenViewModel
import androidx.lifecycle.viewModelScope
import app.model.Physician
import app.model5.LikeUnLikePhysician
import kotlinx.coroutines.launch
import result.Result

/**
 * Invoked from [HomeScreenViewModel.likeUnLikePhysician].
 */
suspend fun LikeUnlikePhysicianAction(physician: Physician, viewModel: HomeScreenViewModel) {
    // isSyncing is true when the physician is not yet liked, meaning this call adds the like.
    val isSyncing = !physician.isLiked
    // The repository receives the physician id converted to a string.
    val syncPhysician = LikeUnLikePhysician(physician.physicianId.toString())
    if (isSyncing) {
        val result = viewModel.physicianRepo.syncItem(syncPhysician)
        // On Result.Error nothing further happens, so the physician keeps its current liked flag.
        if (result is Result.Success)
            viewModel.viewModelScope.launch {
                // The update runs in its own coroutine on viewModelScope, so this function returns
                // without waiting for it.
                UpdatePhysicianJob(viewModel, physician, true)()
            }
    } else {
        val result = viewModel.physicianRepo.removeItem(syncPhysician)
        if (result is Result.Success)
            viewModel.viewModelScope.launch {
                UpdatePhysicianJob(viewModel, physician, false)()
            }
    }
}
