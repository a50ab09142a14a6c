/*
 * Serializable cancellation payload whose ids default to 0 when a caller leaves them out.
 */
package domain.model.request

import kotlinx.serialization.Serializable

@Serializable
data class CancelOrderReasonRequest(
    val customReason: String = "",
    val id: Int = 0,
    val processInstanceId: Int = 0,
    val reasonId: Int = 0
)
