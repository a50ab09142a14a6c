/*
 * Serializable mobile and password pair; both keys must be present when decoding.
 */
package auth.request

import kotlinx.serialization.Serializable

@Serializable
data class SignInNetworkRequest(
    val mobile: String,
    val password: String,
)
