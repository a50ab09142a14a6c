package app.signup

import app.common.Country
import app.common.Emirate
import app.common.PhoneNumberError
import app.common.TextFieldState
import app.health2.UserProfile
import app.health2.UserType
import api.request.AuthProvider
import d10.combinePhone
import java.io.Serializable

/**
 * Immutable form state where every field has a default, so SignUpState() gives a blank form and
 * updates go through copy(). It implements java.io.Serializable, so every property type added here
 * must also be serializable, or writing an instance throws NotSerializableException at runtime.
 */
data class SignUpState(
    val email: TextFieldState = TextFieldState(),
    val fullName: TextFieldState = TextFieldState(),
    val nickName: TextFieldState = TextFieldState(),
    val phoneNumberCode: TextFieldState = TextFieldState(invalidMessage = PhoneNumberError.INVALID_PHONE_NUMBER),
    val phoneNumber: TextFieldState = TextFieldState(),
    val identificationNo: TextFieldState = TextFieldState(),
    val identificationType: Int = 1,
    val selectedCountry: Country = Country(),
    val selectedEmirates: Emirate = Emirate(),
    val selectedNationality: Country = Country(),
    val dob: TextFieldState = TextFieldState(),
    val dobInMills: Long = 0,
    val isUAE: Boolean = false,
    val imageUrl: String = "",
    val isLoading: Boolean = false,
    val isSignUpError: Boolean = false,
    val signUpError:String?=null,
    val isTermsChecked: Boolean = false,
    val isTermsError: Boolean = false,
    val isPrivacyChecked: Boolean = false,
    val isPrivacyError: Boolean = false,
    val phoneNumberLibraryError: Boolean = false,
    val authType: AuthProvider = AuthProvider.NORMAL,
    val userType: UserType = UserType.SOP1,
    val belmeTraUuid: String = "",
    val isEnableFields: Boolean = true,
    val isEnableResidenceSelection: Boolean = true,
    val isTermsPrivacyError: Boolean = false,
    val gender: String = "",
    /** The stored user's display name, shown on the edit-profile form. */
    val name: String = "",
    /** True while the country list of the edit-profile form is loading. */
    val isCountriesLoading: Boolean = false,
    /** The stored user's address, shown on the edit-profile form. */
    val address: String = "",
    /** Whether the UAE Pass account that filled the form is (not) a citizen's (SOP1) one. */
    val isNonSop1User: Boolean = false,
    val isSop1User: Boolean = false,
) : Serializable {
    /**
     * The account the form makes, as a profile; its number is the one sign-up sends (the dial code
     * and the number), as the read-only phone row shows it.
     */
    val user: UserProfile get() = UserProfile(mobile = combinePhone(phoneNumberCode.value, phoneNumber.value))
}
