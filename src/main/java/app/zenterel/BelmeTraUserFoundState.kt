package app.zenterel

import app.auth.LoginType
import api.request.OtpType
import app.common.TextFieldState

/**
 * Every field has a default, so BelmeTraUserFoundState() builds the initial state, with OTP type
 * VERIFY_UAE_PASS_USER and PHONE login.
 */
data class BelmeTraUserFoundState(
    val otpValue: TextFieldState = TextFieldState(),
    val userName: String = "",
    val isLoading: Boolean = false,
    val isOTPError: Boolean = false,
    val isShowError: Boolean = false,
    val errorMessage: String = "",
    val otpError: String? = null,
    val otpType: OtpType = OtpType.VERIFY_UAE_PASS_USER,
    val timerText: Int = 0,
    val loginType: LoginType = LoginType.PHONE,
    val belmeTraUuid: String = "",
    val email: String = "",
    val phoneNumber: String = ""
)
