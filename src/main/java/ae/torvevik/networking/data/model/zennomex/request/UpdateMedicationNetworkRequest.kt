/*
 * Serializable request body carrying an encounter's medications, a brand-change flag and a task
 * id, with fields defaulting to zero, false or empty.
 */
package ae.torvevik.networking.data.model.zennomex.request

import kotlinx.serialization.Serializable

@Serializable
data class UpdateMedicationNetworkRequest(
    val encounterId: Long = 0,
    val isBrandChanged: Boolean = false,
    val medications: List<Medication> = emptyList(),
    val taskId: Long = 0
)
