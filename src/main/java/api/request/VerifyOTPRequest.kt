package api.request

/**
 * A one-time code typed by the user and the user name (mobile number or e-mail address) it was
 * sent to.
 */
data class VerifyOTPRequest(
    val otp: Int,
    val userName: String
)
