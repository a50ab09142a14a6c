/*
 * Holds one city's id, name, creator, updater and timestamps.
 */
package app.model2

data class CityListItem(
    val id: Int,
    val name: String,
    val createdBy: String,
    val updatedBy: String,
    val createdAt: String,
    val updatedAt: String
)
