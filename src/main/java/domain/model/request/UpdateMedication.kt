/*
 * Medication here resolves within this package, not the app.model2 Medication.
 */
package domain.model.request

data class UpdateMedication(
    val encounterId: Long,
    val isBrandChanged: Boolean = false,
    val medications: ArrayList<Medication>,
    val taskId: Long,
)
