/*
 * Serializable result holding whether an OTP was verified and the related group name.
 */
package app.challenge2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.data.model.JoinGroupOtpResponse")
class JoinGroupOtpResponse(
    val isOTPVerified: Boolean,
    val groupName: String,
)
