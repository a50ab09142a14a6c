package auth.request

import kotlinx.serialization.Serializable

/**
 * Carries uuidBelmeTraToken with the credentials; all three keys are required when decoding.
 */
@Serializable
data class SignInEmailNetworkUaeTokeRequest(
    val userName: String,
    val password: String,
    val uuidBelmeTraToken: String,
)
