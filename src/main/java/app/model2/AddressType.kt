/*
 * Holds an address type's id, label, icon URL and custom-type flag.
 */
package app.model2

data class AddressType(
    val id: Long,
    val type: String,
    val iconUrl: String,
    val isCustomType: Boolean
)
