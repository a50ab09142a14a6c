/*
 * Request body pairing an OTP id with the OTP held as an integer.
 */
package app.model3

data class VerifyOtpJoinGroupRequest(
    val otpId: String,
    val otp: Int,
)
