/*
 * Serializable request body carrying one encounter identifier, empty by default.
 */
package zennomex.request

import kotlinx.serialization.Serializable

@Serializable
data class OrderTrackingNetworkRequest(
    val encounterId: String = ""
)
