package app.auth.response2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response after creating/requesting OTP.
 */
@Serializable
@SerialName("ae.torvevik.networking.domain.model.auth.response.CreateOtpResponse")
data class CreateOtpResponse(
    @SerialName("isOTPSent") val isOTPSent: Boolean = false
)
