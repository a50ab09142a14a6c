/*
 * Holds one live-tracking origin's address, contact details and nullable coordinates and options.
 */
package app.model2

data class LiveTrackingOrigin(
    val address: String,
    val addressCode: String,
    val city: String,
    val contactName: String,
    val contactNo: String,
    val coordinates: LiveTrackingCoordinates?,
    val country: String,
    val email: String,
    val options: LiveTrackingOptions?,
)
