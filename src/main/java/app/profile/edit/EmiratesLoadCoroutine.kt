package app.profile.edit

import ae.torvevik.pura.ui.screen.profile.edit.profile.EditProfileViewModel
import app.persistent.asPersistentList
import app.common.Emirate
import kotlinx.coroutines.flow.update
import result.Result
import state.LoadState

/**
 * Loads the emirates list and resolves the id of the selected emirate from it.
 */
suspend fun EditProfileViewModel.loadEmirates() {
        // Loading is published before the request, so observers see it during the call.
        dialCodesState.value = LoadState.Loading
        val result = authRepo.getEmirates()
        when (result) {
            is Result.Success -> {
                // Missing data becomes an empty list, so Success is still published, just with no
                // entries.
                val emirates = result.value.data ?: emptyList()
                dialCodesState.value = LoadState.Success(emirates.asPersistentList())
                uiState.update {
                    // A blank name keeps id 0 without searching. Otherwise the id comes from the
                    // emirate with exactly that name, or is 0 when none matches.
                    val emiratesId = if (it.selectedEmirates.name.isEmpty()) 0 else emirates.firstOrNull { e -> e.name == it.selectedEmirates.name }?.id ?: 0
                    it.copy(
                        selectedEmirates = Emirate(
                            emiratesId,
                            it.selectedEmirates.name,
                            it.selectedEmirates.arName
                        )
                    )
                }
            }

            is Result.Error -> {
                dialCodesState.value = LoadState.Failure(result.exception)
            }
        }
    }
