/*
 * Pairs a distance's display text with its integer value, each null when missing.
 */
package zennomex.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.data.model.zennomex.response.LiveTrackingDistanceResponse")
data class LiveTrackingDistanceResponse(
    val text: String? = null,
    val value: Int? = null,
)
