/*
 * Carries an order's delivery date, time and nested destination as decoded strings.
 */
package zennomex.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderDeliveryDetailsNetworkResponse(
    val orderID: String? = "",
    val deliveryDate: String? = "",
    val deliveryTime: String? = "",
    @SerialName("destination")
    val orderDestinationNetworkResponse: OrderDestinationNetworkResponse = OrderDestinationNetworkResponse()
)
