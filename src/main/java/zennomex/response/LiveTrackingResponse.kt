/*
 * Live-tracking reply with a status code and tracking info, each null when the key is omitted.
 */
package zennomex.response

import kotlinx.serialization.Serializable

@Serializable
data class LiveTrackingResponse(
    val statusCode: Int? = null,
    val trackingInfo: LiveTrackingInfoResponse? = null,
)
