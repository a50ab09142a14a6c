package verify.account.state

import api.request.OtpType
import app.common.TextFieldState

// This data class represents the UI state for verifying an account.
data class VerifyAccountState(
    // Holds the state of the OTP (One-Time Password) input field.
    val otpValue: TextFieldState = TextFieldState(),

    // Stores the user's name.
    val userName: String = "",

    // Indicates whether the verification process is currently loading.
    val isLoading: Boolean = false,

    // Flags whether an OTP-related error has occurred.
    val isOTPError: Boolean = false,

    // Controls the visibility of the error message on the UI.
    val isShowError: Boolean = false,

    // Stores the error message for the OTP verification process.
    val errorMessage: String = "",

    // Specific OTP-related error message (if any).
    // Nullable in case there is no error message to show.
    val otpError: String? = null,

    // Specifies the type of OTP.
    // Defaults to 'OtpType.SIGNUP'.
    val otpType: OtpType = OtpType.SIGNUP,

    // Holds the timer text value, default is 0.
    val timerText: Int = 0

)
