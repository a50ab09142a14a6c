/*
 * Serializable payload pairing an acceptance flag with the record, task, patient and address ids
 * it applies to.
 */
package domain.model.request

import kotlinx.serialization.Serializable

@Serializable
data class AcceptMedicationRequest(
    val id: Int,
    val isAccepted: Boolean,
    val taskId: Int,
    val patientId: Int,
    val addressId: Int
)
