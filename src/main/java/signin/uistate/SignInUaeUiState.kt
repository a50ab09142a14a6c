/*
 * Holds the sign-in screen's state as one immutable value: phone, code, e-mail and password
 * fields, the login type, loading and message flags, and BelmeTra token and user data.
 */
package signin.uistate

import api.request.AuthProvider
import app.auth.LoginType
import app.common.PhoneNumberError
import app.common.TextFieldState
import app.health2.BelmeTraUserData

/**
 * The defaults give an empty form. The phone field starts without an error but already holds
 * INVALID_PHONE_NUMBER as its message. The password field starts marked as an error. Login is by
 * PHONE and the sign-up type is UAE_PASS.
 */
data class SignInUaeUiState(
    val phoneNumber: TextFieldState = TextFieldState(
        invalidMessage = PhoneNumberError.INVALID_PHONE_NUMBER,
        isError = false
    ),
    val phoneNumberCode: TextFieldState = TextFieldState(),
    val email: TextFieldState = TextFieldState(),
    val password: TextFieldState = TextFieldState(isError = true,),
    val loginType: LoginType = LoginType.PHONE,
    val isLoading: Boolean = false,
    val isBiometricEnabled: Boolean = false,
    val isDeviceHasBiometric: Boolean = true,
    val isSignInError: Boolean = false,
    val phoneNumberLibraryError: Boolean = false,
    val belmeTraCode:String="",
    val isShowError:Boolean=false,
    val errorMessage:String="",
    val isShowSuccess:Boolean=false,
    val successMessage:String="",
    val belmeTraToken:String?=null,
    val belmeTraUserData:BelmeTraUserData?=null,
    val userSignUpType: AuthProvider = AuthProvider.UAE_PASS,
    val moveToExistingUserVerification:Boolean=false,
    val showBelmeTraNewUserScreen:Boolean=false
) {
    /** The sign-in the link button runs: by e-mail on the e-mail tab, else by phone (NUMBER and PHONE name the same). */
    fun getNextLoginState(): LoginType = if (loginType == LoginType.EMAIL) LoginType.EMAIL else LoginType.PHONE
}
