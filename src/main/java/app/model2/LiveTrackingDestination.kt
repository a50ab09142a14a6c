/*
 * Describes one tracking endpoint: its address, contact details, country and type as required
 * strings, plus coordinates and options, the only parts that may be null.
 */
package app.model2

data class LiveTrackingDestination(
    val address: String,
    val addressCode: String,
    val city: String,
    val contactName: String,
    val contactNo: String,
    val coordinates: LiveTrackingCoordinates?,
    val country: String,
    val email: String,
    val options: LiveTrackingOptions?,
    val type: String
)
