/*
 * Decodes a token-refresh reply whose snake_case JSON keys map onto camelCase properties.
 */
package app.challenge2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent keys decode without error; expiresIn stays a string, not
 * a number.
 */
@Serializable
@SerialName("ae.torvevik.networking.data.model.RefreshTokenResponse")
data class RefreshTokenResponse(
    @SerialName("access_token") val accessToken: String? = null,
    @SerialName("refresh_token") val refreshToken: String? = null,
    @SerialName("token_type") val tokenType: String? = null,
    @SerialName("expires_in") val expiresIn: String? = null,
)
