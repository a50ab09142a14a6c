/*
 * Serializes one value, sending the code property under the JSON key token.
 */
package networking.fitbit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FitbitRefreshTokenRequest(
    @SerialName("token")
    val code: String,
)
