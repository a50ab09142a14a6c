/*
 * Holds one coordinate pair for a tracked position.
 */
package zennomex.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each coordinate may be null on its own, and nothing here checks their ranges.
 */
@Serializable
@SerialName("ae.torvevik.networking.data.model.zennomex.response.LiveTrackingLocationResponse")
data class LiveTrackingLocationResponse(
    val latitude: Double? = null,
    val longitude: Double? = null
)
