/*
 * Serializable order-cancellation payload in which every field has a default, so callers can set
 * only the fields they need.
 */
package zennomex.request

import kotlinx.serialization.Serializable

@Serializable
data class CancelOrderReasonNetworkRequest(
    val customReason: String = "",
    val id: Int = 0,
    val processInstanceId: Int = 0,
    val reasonId: Int = 0
)
