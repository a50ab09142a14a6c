/*
 * Serializable userName and password pair; both keys are required when decoding.
 */
package auth.request

import kotlinx.serialization.Serializable

@Serializable
data class SignInEmailNetworkResponse(
    val userName: String,
    val password: String,
)
