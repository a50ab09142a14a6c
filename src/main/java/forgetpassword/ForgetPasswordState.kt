/*
 * Immutable state for a password-reset form. Its defaults start with empty fields, phone as the
 * login type, not loading and no error, so callers build each new state with copy and change only
 * the fields that moved.
 */
package forgetpassword

import app.common.TextFieldState
import login.LoginType

data class ForgetPasswordState(
    val phoneNumber: TextFieldState = TextFieldState(),
    val email: TextFieldState = TextFieldState(),
    val loginType: LoginType = LoginType.PHONE,
    val phoneNumberCode: TextFieldState = TextFieldState(),
    val isLoading: Boolean = false,
    val isForgetPasswordError: Boolean = false,
    val forgetPasswordError: String? = null
)
