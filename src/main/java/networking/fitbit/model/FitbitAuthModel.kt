/*
 * Maps a token response whose snake_case JSON keys are renamed to Kotlin property names through
 * SerialName.
 */
package networking.fitbit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field is nullable or has a default, so decoding fails if any key is missing.
 */
@Serializable
data class FitbitAuthModel(
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("expires_in")
    val expiration: Long,
    @SerialName("refresh_token")
    val refreshToken: String,
    val scope: String,
    @SerialName("token_type")
    val type: String,
    @SerialName("user_id")
    val uid: String
)
