/*
 * Immutable snapshot of the one-time-code join screen: the entered code, the group and email
 * context, the timer value, and the error, loading and dialog flags.
 */
package app.joingroup.state

import app.common.TextFieldState

/**
 * Defaults describe an idle screen with no error, loading or success dialog showing.
 */
data class JoinGroupOtpScreenState(
    val otpValue: TextFieldState = TextFieldState(),
    val groupCode: String = "",
    val emailId: String = "",
    val otpId: String = "",
    val timerText: Int = 0,
    val isOTPError: Boolean = false,
    val otpError: String? = null,
    val showSuccessDialog: Boolean = false,
    val groupName: String = "",
    val isLoading: Boolean = false,
    val isShowError: Boolean = false,
    val errorMessage: String = "",
)
