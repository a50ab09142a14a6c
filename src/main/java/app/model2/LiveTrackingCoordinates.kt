/*
 * Holds a latitude and longitude pair in which either value may be null on its own.
 */
package app.model2

data class LiveTrackingCoordinates(
    val latitude: Double?,
    val longitude: Double?
)
