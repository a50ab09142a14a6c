/*
 * Serializes its single property, named code, under the JSON key token instead.
 */
package app.whoop.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WhoopTokenRequest(
    @SerialName("token") val code: String
)
