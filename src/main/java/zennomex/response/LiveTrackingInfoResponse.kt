/*
 * Bundles the live-tracking origin, destination, current location, distance and duration, each of
 * them optional.
 */
package zennomex.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload missing any key still decodes.
 */
@Serializable
@SerialName("ae.torvevik.networking.data.model.zennomex.response.LiveTrackingInfoResponse")
data class LiveTrackingInfoResponse(
    val destination: LiveTrackingDestinationResponse? = null,
    val distance: LiveTrackingDistanceResponse? = null,
    val duration: LiveTrackingDurationResponse? = null,
    val location: LiveTrackingLocationResponse? = null,
    val origin: LiveTrackingOriginResponse? = null
)
