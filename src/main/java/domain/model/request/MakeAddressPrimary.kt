/*
 * Names an address by id; isPrimary defaults to true, so by default it marks that address primary.
 */
package domain.model.request

data class MakeAddressPrimary(
    val addressId: String,
    val isPrimary: Boolean = true
)
