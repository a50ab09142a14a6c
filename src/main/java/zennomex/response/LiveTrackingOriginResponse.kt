/*
 * Serializable origin point for live tracking: address and contact fields, plus nested coordinates
 * and options.
 */
package zennomex.response

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload may omit any key and still decode.
 */
@Serializable
data class LiveTrackingOriginResponse(
    val address: String? = null,
    val addressCode: String? = null,
    val city: String? = null,
    val contactName: String? = null,
    val contactNo: String? = null,
    val coordinates: LiveTrackingCoordinatesResponse? = null,
    val country: String? = null,
    val email: String? = null,
    val options: LiveTrackingOptionsResponse? = null,
)
