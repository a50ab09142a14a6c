/*
 * Holds a blood marker's name, id and measurement unit as immutable values.
 */
package quatelio

data class BloodMarker(
    val name: String,
    val id: String,
    val unit: String
)
