/*
 * Serializable payload recording acceptance of a medication, with its task, patient and address
 * IDs.
 */
package zennomex.request

import kotlinx.serialization.Serializable

@Serializable
data class AcceptMedicationNetworkRequest(
    val id: Int,
    val isAccepted: Boolean,
    val taskId: Int,
    val patientId: Int,
    val addressId: Int
)
