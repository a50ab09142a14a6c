/*
 * Every field has a default, so a no-argument instance has zero ids.
 */
package domain.model.request

import kotlinx.serialization.Serializable

@Serializable
data class SelfPickupReasonRequest(
    val customReason: String = "",
    val id: Int = 0,
    val patientId: Int = 0,
    val reasonId: Int = 0,
    val taskId: Int = 0
)
