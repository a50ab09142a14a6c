/*
 * Immutable state for a password form: two text fields, loading and error flags, uuid, mobile and
 * loginType strings (empty by default) and biometric options, defaulting to SET_PASSWORD.
 */
package app.password.state

import app.common.TextFieldState

data class PasswordState(
    val password: TextFieldState = TextFieldState(),
    val confirmPassword: TextFieldState = TextFieldState(),
    val isLoading: Boolean = false,
    val isPasswordError: Boolean = false,
    val passwordError: String? = null,
    val uuid: String = "",
    val mobile: String = "",
    val loginType: String = "",
    val isBiometricEnabled: Boolean = false,
    val passwordType: PasswordType = PasswordType.SET_PASSWORD,
    val isDeviceHasBiometric: Boolean = true
)
