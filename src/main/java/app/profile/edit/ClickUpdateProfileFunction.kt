/*
 * Runs the save action: nothing happens unless validation passes, and then either a picture upload
 * starts or edit is called with null.
 */
package app.profile.edit

import ae.torvevik.pura.ui.screen.profile.edit.profile.EditProfileViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ClickUpdateProfileFunction(private val model: EditProfileViewModel) : () -> Unit {

    override fun invoke() {
        val isFormValidated = model.validate()
        if (isFormValidated) {
            if (model.cachedName != null) {
                // Launched in viewModelScope, so this work is cancelled when the ViewModel is
                // cleared.
                model.viewModelScope.launch { model.uploadProfilePicture() }
            } else
                model.edit(null)
        }
    }
}
