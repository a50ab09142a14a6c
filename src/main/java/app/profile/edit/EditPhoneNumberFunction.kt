/*
 * Writes a phone code and number to uiState together; the caller decides whether the number is in
 * error, while the code's error is always cleared.
 */
package app.profile.edit

import ae.torvevik.pura.ui.screen.profile.edit.profile.EditProfileViewModel
import kotlinx.coroutines.flow.update

class EditPhoneNumberFunction(private val model: EditProfileViewModel) :
    (String, String, Boolean) -> Unit {

    override fun invoke(phoneCode: String, phoneNumber: String, isError: Boolean) {
        model.uiState.update { uiState ->
            val updatedPhoneNo = uiState.phoneNumber.copy(value = phoneNumber, isError = isError)
            val updatedPhoneCode =
                uiState.phoneNumberCode.copy(value = phoneCode, isError = false)
            // One copy sets both fields, so collectors never see a new code paired with an old
            // number.
            uiState.copy(
                phoneNumber = updatedPhoneNo,
                phoneNumberCode = updatedPhoneCode
            )
        }
    }
}
