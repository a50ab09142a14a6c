/*
 * Holds an access token and a refresh token as one serializable pair.
 */
package networking.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Token(
    val accessToken: String,
    val refreshToken: String
)
