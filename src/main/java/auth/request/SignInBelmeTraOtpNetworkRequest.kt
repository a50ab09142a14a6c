package auth.request

import kotlinx.serialization.Serializable

/**
 * Signs in the Pura account found for a UAE Pass person, by its e-mail or mobile, once its
 * one-time code was verified, and links it to the UAE Pass account of [uuidBelmeTraToken].
 */
@Serializable
data class SignInBelmeTraOtpNetworkRequest(
    val email: String,
    val mobile: String,
    val uuidBelmeTraToken: String,
)
