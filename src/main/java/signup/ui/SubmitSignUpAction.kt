/*
 * Validates the sign-up form held in viewModel.uiState and marks each failing field with an error
 * flag and message through uiState.update. Every check reads uiState.value again, and no failure
 * stops the later checks, so one call flags all invalid fields at once. Only when every check
 * passes does it launch a submit coroutine in viewModelScope, chosen by the auth type, and hand it
 * the shared scrollKey holder.
 */
package signup.ui

import ae.torvevik.pura.ui.screen.signup.SignUpViewModel
import androidx.lifecycle.viewModelScope
import api.request.AuthProvider
import app.common.PhoneNumberError
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SubmitSignUpAction(private val viewModel: SignUpViewModel) {

    operator fun invoke() {
        // Shared holder handed to the submit coroutines
        val scrollKey = Ref.ObjectRef<String>()
        // Starts true. Any failed check below sets it false, and nothing sets it back.
        var isValid = true

        if (viewModel.uiState.value.fullName.value.isBlank()) {
            viewModel.uiState.update { s ->
                s.copy(fullName = s.fullName.copy(isError = true, invalidMessage = PhoneNumberError.INVALID_FULL_NAME))
            }
            isValid = false
        }

        // Email validity is decided by signUpRepository.isValid, not by a local rule.
        if (!viewModel.signUpRepository.isValid(viewModel.uiState.value.email.value)) {
            viewModel.uiState.update { s ->
                s.copy(email = s.email.copy(isError = true, invalidMessage = PhoneNumberError.INVALID_EMAIL))
            }
            isValid = false
        }

        // Date of birth
        if (viewModel.uiState.value.dob.value.isBlank() ) {
            viewModel.uiState.update { s ->
                s.copy(dob = s.dob.copy(isError = true, invalidMessage = PhoneNumberError.INVALID_DOB))
            }
            isValid = false
        }

        // Country
        if (viewModel.uiState.value.selectedCountry.countryName.isBlank()) {
            viewModel.uiState.update { s ->
                s.copy(selectedCountry = s.selectedCountry.copy(isError = true, invalidMessage = PhoneNumberError.INVALID_COUNTRY))
            }
            isValid = false
        }

        // Nationality
        if (viewModel.uiState.value.selectedNationality.countryName.isBlank() ) {
            viewModel.uiState.update { s ->
                s.copy(selectedNationality = s.selectedNationality.copy(isError = true, invalidMessage = PhoneNumberError.INVALID_NATIONALITY))
            }
            isValid = false
        }

        if (viewModel.uiState.value.identificationNo.value.isBlank()) {
            // When the identification number is blank, the message depends on the selected
            // country: "AE" gets the Emirates ID message and every other country gets the passport
            // message.
            if (viewModel.uiState.value.selectedCountry.countryISOCode == "AE") {
                viewModel.uiState.update { s ->
                    s.copy(identificationNo = s.identificationNo.copy(isError = true, invalidMessage = PhoneNumberError.INVALID_EMIRATES_ID))
                }
            } else {
                viewModel.uiState.update { s ->
                    s.copy(identificationNo = s.identificationNo.copy(isError = true, invalidMessage = PhoneNumberError.INVALID_PASSPORT))
                }
            }
            isValid = false
        }

        // Format check by country. For "AE", "784123" passes and "123784" fails. For other
        // countries the length must be 6 to 10 inclusive, so 5 characters fail and 10 pass. A
        // blank value also fails here and gets the same message it got above.
        if (viewModel.uiState.value.selectedCountry.countryISOCode == "AE" && !viewModel.uiState.value.identificationNo.value.startsWith("784")) {
            viewModel.uiState.update { s ->
                s.copy(identificationNo = s.identificationNo.copy(isError = true, invalidMessage = PhoneNumberError.INVALID_EMIRATES_ID))
            }
            isValid = false
        } else if (viewModel.uiState.value.selectedCountry.countryISOCode != "AE" && viewModel.uiState.value.identificationNo.value.length !in 6..10) {
            viewModel.uiState.update { s ->
                s.copy(identificationNo = s.identificationNo.copy(isError = true, invalidMessage = PhoneNumberError.INVALID_PASSPORT))
            }
            isValid = false
        }


        // Phone number
        if (viewModel.uiState.value.authType == AuthProvider.NORMAL && !viewModel.uiState.value.phoneNumberLibraryError) {
            viewModel.uiState.update { s ->
                s.copy(phoneNumber = s.phoneNumber.copy(isError = true, invalidMessage = PhoneNumberError.INVALID_PHONE_NUMBER))
            }
            isValid = false
        }

        // Consent
        if (!viewModel.uiState.value.isPrivacyChecked) {
            viewModel.uiState.update { s ->
                s.copy(isPrivacyError = true)
            }
            isValid = false
        }

        // Terms
        if (!viewModel.uiState.value.isTermsChecked) {
            viewModel.uiState.update { s ->
                s.copy(isTermsError = true)
            }
            isValid = false
        }

        // Adds a combined error only when both boxes are unchecked. This comes on top of the
        // separate privacy and terms errors set just above.
        if(!viewModel.uiState.value.isPrivacyChecked && !viewModel.uiState.value.isTermsChecked) {
            viewModel.uiState.update { s ->
                s.copy(isTermsPrivacyError = true)
            }
            isValid = false
        }

        // Everything is valid: submit for the chosen auth provider
        if (isValid) {
            // Ordinal 0 launches SubmitSignUpCoroutine and ordinal 1 launches
            // CompleteSignUpCoroutine. Any other ordinal launches nothing, even though the form is
            // valid.
            when (viewModel.uiState.value.authType.ordinal) {
                0 -> viewModel.viewModelScope.launch { SubmitSignUpCoroutine(scrollKey, viewModel)() }
                1 -> viewModel.viewModelScope.launch { CompleteSignUpCoroutine(scrollKey, viewModel)() }
            }
        }
    }
}
