/*
 * Pairs a mobile number string with an integer one-time code for kotlinx serialization.
 */
package auth.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.data.model.pura.auth.request.VerifyOtpNetworkRequest")
data class VerifyOtpNetworkRequest(
    val mobile: String? = "",
    val otp: Int? = 0
)
