/*
 * Identifies the address to delete by its string id alone.
 */
package domain.model.request

data class DeleteAddress(
    val addressId: String
)
