/*
 * Serializable sign-in payload in which mobile, password and uuidBelmeTraToken are all required.
 */
package auth.request

import kotlinx.serialization.Serializable

@Serializable
data class SignInNetworkUaeTokeRequest(
    val mobile: String,
    val password: String,
    val uuidBelmeTraToken: String
)
