package auth.request

import kotlinx.serialization.Serializable

/**
 * Asks for a one-time code for the given user name (a mobile number or an e-mail address).
 */
@Serializable
data class CreateOtpNetworkRequest(
    val userName: String
)
