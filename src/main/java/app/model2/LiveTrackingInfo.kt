/*
 * Bundles the destination, origin, current location, distance and duration of a tracking result,
 * each of which may be null and missing.
 */
package app.model2

data class LiveTrackingInfo(
    val destination: LiveTrackingDestination?,
    val distance: LiveTrackingDistance?,
    val duration: LiveTrackingDuration?,
    val location: LiveTrackingLocation?,
    val origin: LiveTrackingOrigin?
)
