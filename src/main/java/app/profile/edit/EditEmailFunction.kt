/*
 * Copies each typed email into the shared uiState and clears that field's error flag.
 */
package app.profile.edit

import ae.torvevik.pura.ui.screen.profile.edit.profile.EditProfileViewModel
import kotlinx.coroutines.flow.update

class EditEmailFunction(private val model: EditProfileViewModel) : (String) -> Unit {

    override fun invoke(email: String) {
        // update retries the lambda until its compare-and-set succeeds, so concurrent changes to
        // other fields are kept.
        model.uiState.update { uiState ->
            val currentEmail = uiState.email
            val updatedEmail = currentEmail.copy(value = email, isError = false)
            uiState.copy(email = updatedEmail)
        }
    }
}
