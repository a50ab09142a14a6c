/*
 * Holds the sign-in screen state: phone, code, email and password fields, login type, loading and
 * biometric flags, error and success display, and BelmeTra code, token and user data. By default
 * it is a fresh phone login with no loading, errors or success, and biometrics present on the
 * device but not enabled.
 */
package r7

import app.common.PhoneNumberError
import app.common.TextFieldState
import app.health2.BelmeTraUserData
import login.LoginType

data class SignInUIState(
    val phoneNumber: TextFieldState = TextFieldState(
        invalidMessage = PhoneNumberError.INVALID_PHONE_NUMBER
    ),
    val phoneNumberCode: TextFieldState = TextFieldState(),
    val email: TextFieldState = TextFieldState(),
    val password: TextFieldState = TextFieldState(hideText = true),
    val loginType: LoginType = LoginType.PHONE,
    val isLoading: Boolean = false,
    val isBiometricEnabled: Boolean = false,
    val isDeviceHasBiometric: Boolean = true,
    val isSignInError: Boolean = false,
    val phoneNumberLibraryError: Boolean = false,
    val belmeTraCode: String = "",
    val isShowError: Boolean = false,
    val errorException: Exception = Exception("Error"),
    val isShowSuccess: Boolean = false,
    val successMessage: String = "",
    val belmeTraToken: String? = null,
    val belmeTraUserData: BelmeTraUserData? = null,
    val moveToExistingUserVerification: Boolean = false,
    val showBelmeTraNewUserScreen: Boolean = false,
)
