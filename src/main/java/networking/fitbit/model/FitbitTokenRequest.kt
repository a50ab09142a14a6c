/*
 * Serializes code and codeVerifier under JSON keys that match the property names.
 */
package networking.fitbit.model

import kotlinx.serialization.Serializable

@Serializable
data class FitbitTokenRequest(
    val code: String,
    val codeVerifier: String
)
