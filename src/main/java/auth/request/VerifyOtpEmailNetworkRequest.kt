/*
 * Pairs a user name with an integer one-time code for kotlinx serialization; all values default
 * when omitted.
 */
package auth.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.data.model.pura.auth.request.VerifyOtpEmailNetworkRequest")
data class VerifyOtpEmailNetworkRequest(
    val userName: String? = "",
    val otp: Int? = 0
)
