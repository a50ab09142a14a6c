/*
 * Holds an order's id, its delivery date and time as strings, and its destination.
 */
package app.model2

data class OrderTrackingDeliveryDetails(
    val orderID: String,
    val deliveryDate: String,
    val deliveryTime: String,
    val destination: OrderTrackingDestination
)
