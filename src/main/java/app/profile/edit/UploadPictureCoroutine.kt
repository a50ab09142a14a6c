/*
 * Uploads the cached picture file and reports progress through pendingPhone. The value returned by
 * the upload goes to edit only on success.
 */
package app.profile.edit

import ae.torvevik.pura.ui.screen.profile.edit.profile.EditProfileViewModel
import result.Result
import state.LoadState
import java.io.File

/**
 * Uploads the cached profile picture file.
 */
suspend fun EditProfileViewModel.uploadProfilePicture() {
        pendingPhone.value = LoadState.Loading
        // cachedName must hold a file path before this is called.
        val file = File(cachedName!!)
        val result = profileRepository.uploadProfileImage(file)
        when (result) {
            is Result.Error -> pendingPhone.value = LoadState.Failure(result.exception)
            is Result.Success -> {
                pendingPhone.value = LoadState.Success(Unit)
                edit(result.value)
            }
        }
    }
