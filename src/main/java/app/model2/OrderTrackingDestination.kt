/*
 * Holds a destination latitude and longitude as strings, not as parsed numbers.
 */
package app.model2

data class OrderTrackingDestination(
    val latitude: String,
    val longitude: String
)
