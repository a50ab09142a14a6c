/*
 * Decodes the confirm flag of a sign-up reply, defaulting to false when it is missing.
 */
package app.auth.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SignUpNetworkResponse(
    @SerialName("confirm") val confirm: Boolean = false
)
