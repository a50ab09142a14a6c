/*
 * Models one live-tracking destination for kotlinx.serialization, nesting coordinate and option
 * objects; each field defaults to null, so absent keys decode fine.
 */
package zennomex.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name names the descriptor; JSON keys still follow the property names.
 */
@Serializable
@SerialName("ae.torvevik.networking.data.model.zennomex.response.LiveTrackingDestinationResponse")
data class LiveTrackingDestinationResponse(
    val address: String? = null,
    val addressCode: String? = null,
    val city: String? = null,
    val contactName: String? = null,
    val contactNo: String? = null,
    val coordinates: LiveTrackingCoordinatesResponse? = null,
    val country: String? = null,
    val email: String? = null,
    val options: LiveTrackingOptionsResponse? = null,
    val type: String? = null,
)
