/*
 * Serializable result reporting a success flag and an OTP identifier string.
 */
package app.challenge2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.data.model.JoinGroupResponse")
class JoinGroupResponse(
    val success: Boolean,
    val otpId: String,
)
