/*
 * Serializable coordinate pair; a missing latitude or longitude decodes as null.
 */
package zennomex.response

import kotlinx.serialization.Serializable

@Serializable
data class LiveTrackingCoordinatesResponse(
    val latitude: Double? = null,
    val longitude: Double? = null
)
