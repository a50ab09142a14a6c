/*
 * Writes typed ID text into the identificationNo field of uiState and resets its error flag, so a
 * stale validation error clears on the next keystroke.
 */
package app.profile.edit

import ae.torvevik.pura.ui.screen.profile.edit.profile.EditProfileViewModel
import kotlinx.coroutines.flow.update

class EditEmiratesIdFunction(private val model: EditProfileViewModel) :
    (String) -> Unit {

    override fun invoke(emiratesId: String) {
        model.uiState.update { uiState ->
            val currentEmiratesIdId = uiState.identificationNo
            val updatedEmiratesId = currentEmiratesIdId.copy(value = emiratesId, isError = false)
            uiState.copy(identificationNo = updatedEmiratesId)
        }
    }
}
