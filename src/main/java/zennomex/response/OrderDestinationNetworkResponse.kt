/*
 * Holds a destination's latitude and longitude as strings, defaulting to empty.
 */
package zennomex.response

import kotlinx.serialization.Serializable

@Serializable
data class OrderDestinationNetworkResponse(
    val latitude: String? = "",
    val longitude: String? = ""
)
