/*
 * Serializable request pairing an address id string with a primary flag, defaulting to empty and
 * false.
 */
package zennomex.request

import kotlinx.serialization.Serializable

@Serializable
data class MakeAddressPrimaryNetworkRequest(
    val addressId: String = "",
    val isPrimary: Boolean = false
)
