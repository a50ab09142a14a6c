/*
 * Serializable OTP verification result; absent JSON keys decode to false or empty strings.
 */
package app.auth.response

import kotlinx.serialization.Serializable

@Serializable
data class VerifyOtpNetworkResponse(
    val isOTPVerified : Boolean = false,
    val isPasswordSet: Boolean = false,
    val mobile: String = "",
    val userName: String = "",
    val verifieduuId: String = ""
)
