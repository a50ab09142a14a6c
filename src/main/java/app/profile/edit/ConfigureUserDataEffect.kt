/*
 * Loads the stored user and fills the pending name and the form name from it; with no user these
 * become null and an empty string.
 */
package app.profile.edit

import ae.torvevik.pura.ui.screen.profile.edit.profile.EditProfileViewModel
import kotlinx.coroutines.flow.update

suspend fun EditProfileViewModel.ConfigureUserDataEffect() {
    userRepository.getUser().also { user ->
        _pendingName.value = user?.name
        uiState.update {
            it.copy(name = user?.name ?: "")
        }
    }
}
