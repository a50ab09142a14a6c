/*
 * Serializable payload that carries only the name of a new address type.
 */
package zennomex.request

import kotlinx.serialization.Serializable

@Serializable
data class AddAddressTypeNetworkRequest(
    val type: String,
)
