/*
 * Serializable request body tying a patient and task to a reason id or custom reason text, with
 * every field defaulting to zero or empty.
 */
package ae.torvevik.networking.data.model.zennomex.request

import kotlinx.serialization.Serializable

@Serializable
data class SelfPickupReasonNetworkRequest(
    val customReason: String = "",
    val id: Int = 0,
    val patientId: Int = 0,
    val reasonId: Int = 0,
    val taskId: Int = 0
)
