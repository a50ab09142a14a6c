package auth.request

import kotlinx.serialization.Serializable

/**
 * Hands the code UAE Pass returned to the app to the backend, which swaps it for the UAE Pass
 * person and a belmeTraToken.
 */
@Serializable
data class VerifyBelmeTraCodeNetworkRequest(
    val code: String
)
