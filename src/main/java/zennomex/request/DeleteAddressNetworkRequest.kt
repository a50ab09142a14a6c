/*
 * Serializable data with one addressId that has no default, so decoding fails if it is absent.
 */
package zennomex.request

import kotlinx.serialization.Serializable

@Serializable
data class DeleteAddressNetworkRequest(val addressId: String)
