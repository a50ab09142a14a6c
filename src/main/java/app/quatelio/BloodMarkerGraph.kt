/*
 * Attaches a date string to one BloodMarkerData reading and its tip.
 */
package app.quatelio

data class BloodMarkerGraph(
    val date:String,
    val data: BloodMarkerData
)
