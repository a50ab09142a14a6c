/*
 * Holds an address type with icon URL, custom flag, creator, updater and timestamps.
 */
package app.model2

data class AddressTypeItem(
    val id: Long,
    val type: String,
    val iconUrl: String,
    val createdBy: Long,
    val updatedBy: String,
    val createdAt: String,
    val updatedAt: String,
    val isCustomType: Boolean
)
