/*
 * Stores typed nickname text in uiState.nickName with its error flag cleared; input over the limit
 * is truncated rather than rejected, so this function never sets the error.
 */
package app.profile.edit

import ae.torvevik.pura.ui.screen.profile.edit.profile.EditProfileViewModel
import kotlinx.coroutines.flow.update

class EditNickNameFunction(private val model: EditProfileViewModel) :
    (String) -> Unit {

    override fun invoke(name: String) {
        model.uiState.update { uiState ->
            val currentName = uiState.nickName
            // The nickname is cut to its first 14 characters
            val updatedName = currentName.copy(value = name.take(14), isError = false)
            uiState.copy(nickName = updatedName)
        }
    }
}
