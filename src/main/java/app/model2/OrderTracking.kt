/*
 * Pairs one order's delivery details with its list of tracking-status entries.
 */
package app.model2

data class OrderTracking(
    val deliveryDetails: OrderTrackingDeliveryDetails,
    val trackingInfo: List<OrderTrackingInfo>
)
