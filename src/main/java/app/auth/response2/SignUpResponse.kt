package app.auth.response2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response from sign-up endpoint.
 */
@Serializable
@SerialName("ae.torvevik.networking.domain.model.auth.response.SignUpResponse")
data class SignUpResponse(
    @SerialName("confirm") val confirm: Boolean = false
)
