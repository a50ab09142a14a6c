package network.request

import kotlinx.serialization.Serializable

/**
 * The self-pickup reason as it is sent to the pharmacy API; every field has a zero or empty
 * default, like the domain request it is made from.
 */
@Serializable
data class SelfPickupReasonRequest(
    val customReason: String = "",
    val id: Int = 0,
    val patientId: Int = 0,
    val reasonId: Int = 0,
    val taskId: Int = 0
)
