/*
 * Deserializes a token response, mapping its snake_case JSON keys onto camelCase properties
 * through SerialName.
 */
package app.whoop.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WhoopAuthModel (
	@SerialName("access_token") val accessToken: String,
	@SerialName("refresh_token") val refreshToken: String,
	@SerialName("expires_in") val expiresIn: Long,
	val scope: String,
	@SerialName("token_type") val type: String
)
