/*
 * Puts typed full-name text into uiState.fullName with its error flag cleared, leaving the other
 * fields of the state as they were.
 */
package app.profile.edit

import ae.torvevik.pura.ui.screen.profile.edit.profile.EditProfileViewModel
import kotlinx.coroutines.flow.update

class EditNameFunction(private val model: EditProfileViewModel) :
    (String) -> Unit {

    override fun invoke(name: String) {
        model.uiState.update { uiState ->
            val currentName = uiState.fullName
            val updatedName = currentName.copy(value = name, isError = false)
            uiState.copy(fullName = updatedName)
        }
    }
}
