/*
 * Submits the sign-up form: it normalises the identification number into eid, flags loading, sends
 * a SignUpRequest built from uiState through tokenStore, and publishes the response on
 * eventChannel.
 */
package signup.ui

import ae.torvevik.pura.ui.screen.signup.SignUpViewModel
import api.request.SignUpRequest
import com.onesignal.o0_2
import d10.combinePhone
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update

suspend fun SignUpViewModel.signUp(eid: Ref.ObjectRef<String>) {
    // Only identification type 1 has its dashes removed, so "12-34" is sent as "1234". The result
    // is also written back through the caller's eid reference.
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
    val response = tokenStore.signUp(
        SignUpRequest(
            email = uiState.value.email.value,
            fullName = uiState.value.fullName.value,
            phoneNumber = combinePhone(
                uiState.value.phoneNumberCode.value, uiState.value.phoneNumber.value
            ),
            identificationValue = eid.element,
            identificationTypeId = uiState.value.identificationType,
            melbeVo = uiState.value.selectedEmirates.id,
            nationality = uiState.value.selectedNationality.countryISOCode,
            country = uiState.value.selectedCountry.countryISOCode,
            dob = o0_2.L(uiState.value.dob.value)

        )
    )
    // isLoading goes back to false only after send returns.
    eventChannel.send(response)
    uiState.update {
        it.copy(
            isLoading = false
        )
    }
}
