/*
 * UI state for the update-number form: three text fields, loading and error flags, and an optional
 * error message. Every property has a default, so UpdateNumberState() gives the initial state.
 */
package app.ui.updatenumber

import app.common.TextFieldState

data class UpdateNumberState constructor(
    @JvmField
    val phoneNumber: TextFieldState = TextFieldState(),
    @JvmField
    val email: TextFieldState = TextFieldState(),
    @JvmField
    val phoneNumberCode: TextFieldState = TextFieldState(),
    @JvmField
    val isLoading: Boolean = false,
    @JvmField
    val isShowError: Boolean = false,
    @JvmField
    val errorMessage: String? = null
)
