/*
 * Holds the change-password form's three text fields, plus loading and success flags and a
 * password error flag with an optional message.
 */
package changepassword

import app.common.TextFieldState

data class ChangePasswordState(
    val currentPassword: TextFieldState = TextFieldState(),
    val newPassword: TextFieldState = TextFieldState(),
    val confirmPassword: TextFieldState = TextFieldState(),
    val isLoading: Boolean = false,
    val isShowSuccess : Boolean = false,
    val isPasswordError: Boolean = false,
    val passwordError: String? = null,
)
