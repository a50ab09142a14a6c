/*
 * Holds the single type name for an address type being added.
 */
package domain.model.request

data class AddAddressType(
    val type: String
)
