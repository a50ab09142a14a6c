/*
 * Serializable request body pairing an OTP identifier with its code, held as an Int.
 */
package app.challenge2

import kotlinx.serialization.Serializable

@Serializable
data class VerifyOtpJoinGroupNetworkRequest(
    val otpId: String,
    val otp: Int
)
