/*
 * Serializable wrapper that encodes one string under the JSON key code.
 */
package app.whoop.model2

import kotlinx.serialization.Serializable

@Serializable
data class WhoopCodeRequest(
    val code: String
)
