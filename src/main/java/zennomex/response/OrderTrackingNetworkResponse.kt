/*
 * Top-level order tracking payload joining delivery details with a list of tracking events.
 */
package zennomex.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the JSON keys deliveryDetails and trackingInfo to these properties, and absent
 * keys yield default details and an empty list.
 */
@Serializable
data class OrderTrackingNetworkResponse(
    @SerialName("deliveryDetails")
    val orderDeliveryDetailsNetworkResponse: OrderDeliveryDetailsNetworkResponse = OrderDeliveryDetailsNetworkResponse(),
    @SerialName("trackingInfo")
    val orderTrackingInfoNetworkResponse: List<OrderTrackingInfoNetworkResponse> = emptyList()
)
