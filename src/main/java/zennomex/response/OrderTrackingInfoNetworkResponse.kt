/*
 * One order tracking event as decoded from a network response.
 */
package zennomex.response

import kotlinx.serialization.Serializable

/**
 * Missing keys take these defaults, but an explicit JSON null still yields null.
 */
@Serializable
data class OrderTrackingInfoNetworkResponse(
    val code: String? = "",
    val dateTime: String? = "",
    val isOccurred: Boolean? = false,
    val status: String? = "",
    val statusId: Int? = 0,
)
