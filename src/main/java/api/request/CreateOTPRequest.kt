package api.request

import kotlinx.serialization.Serializable

/**
 * Asks for a one-time code for the user name (mobile number or e-mail address), for the given
 * purpose.
 */
@Serializable
data class CreateOTPRequest(
    val userName: String,
    val otpType: OtpType
)
