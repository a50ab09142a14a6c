/*
 * Pairs a status code with tracking details that may be null, so callers must check trackingInfo
 * first.
 */
package app.model2

data class LiveTracking(
    val statusCode: Int,
    val trackingInfo: LiveTrackingInfo?
)
