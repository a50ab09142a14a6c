package app.auth.response2

/**
 * Response after OTP verification.
 */
data class VerifyOtpResponse(
    val isOTPVerified: Boolean = false,
    val isPasswordSet: Boolean = false,
    val mobile: String = "",
    val userName: String = "",
    val verifieduuId: String = "",
)
