/*
 * Holds a current position as latitude and longitude, either of which may be null.
 */
package app.model2

data class LiveTrackingLocation(
    val latitude: Double?,
    val longitude: Double?
)
