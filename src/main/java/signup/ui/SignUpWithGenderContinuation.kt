/*
 * Same submit flow as signUp, but it passes the fields to tokenStore.signUp as named arguments and
 * adds a gender id and the belmeTraUuid. The response is then published on errorChannel.
 */
package signup.ui

import ae.torvevik.pura.ui.screen.signup.SignUpViewModel
import com.onesignal.o0_2
import d10.combinePhone
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update

suspend fun SignUpViewModel.signUpWithGender(eid: Ref.ObjectRef<String>) {
    eid.element = if (uiState.value.identificationType == 1) {
        uiState.value.identificationNo.value.replace("-", "")
    } else {
        uiState.value.identificationNo.value
    }
    uiState.update {
        it.copy(
            isLoading = true,
            isSignUpError = false
        )
    }
    // Gender text maps "Male" to 1 and "Female" to 2; any other value, including a different
    // letter case, gives 0.
    val response = tokenStore.signUp(
        email = uiState.value.email.value,
        fullName = uiState.value.fullName.value,
        phoneNumber = combinePhone(
            uiState.value.phoneNumberCode.value, uiState.value.phoneNumber.value
        ),
        identificationValue = eid.element,
        identificationTypeId = uiState.value.identificationType,
        melbeVo = uiState.value.selectedEmirates.id,
        genderId = when (uiState.value.gender) {
            "Male" -> 1
            "Female" -> 2
            else -> 0
        },
        nationality = uiState.value.selectedNationality.countryISOCode,
        country = uiState.value.selectedCountry.countryISOCode,
        dob = o0_2.L(uiState.value.dob.value),
        belmeTraId = uiState.value.belmeTraUuid
    )
    // The response goes to errorChannel whatever its outcome, and isLoading is cleared after send
    // returns.
    errorChannel.send(response)
    uiState.update {
        it.copy(
            isLoading = false
        )
    }
}
