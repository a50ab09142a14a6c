/*
 * Stores a name, value and date, all kept as plain strings.
 */
package app.quatelio

data class BloodMarkerSummaryGraph(
    val name:String,
    val value:String,
    val date:String
)
