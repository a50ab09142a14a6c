/*
 * Serializable weight update, pairing a fractional weight with its pound-unit flag.
 */
package auth.request

import kotlinx.serialization.Serializable

@Serializable
data class UpdateWeightNetworkRequest(
    val weight : Float? = null,
    val isWeightPound: Boolean? = false
)
