package mapper

import ae.torvevik.networking.data.model.zennomex.request.Medication
import ae.torvevik.networking.data.model.zennomex.request.UpdateMedicationNetworkRequest
import domain.model.request.UpdateMedication
import duration.DurationType

/**
 * Builds the update-medication body from the domain request, one network line per medication,
 * in the same order.
 */
object MedicationMapper {

    fun toUpdateMedicationRequest(request: UpdateMedication): UpdateMedicationNetworkRequest =
        UpdateMedicationNetworkRequest(
            encounterId = request.encounterId,
            isBrandChanged = request.isBrandChanged,
            medications = request.medications.map {
                Medication(it.isRemoved, it.medicationRequestId, it.newQuantity, it.prevQuantity)
            },
            taskId = request.taskId
        )

    /** The activity calendar pages' mode for a graph span: the span itself (its pages are week, month and year). */
    fun modeFor(type: DurationType): DurationType = type
}
