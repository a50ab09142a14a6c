/*
 * Pairs a required display text for a distance with an integer value.
 */
package app.model2

data class LiveTrackingDistance(
    val text: String,
    val value: Int
)
