/*
 * Turns a chosen reason into a pickup-reason submission by looking up the reason id by index and
 * taking the prescription, patient and task ids from the selected prescription.
 */
package app.location.picker

import ae.torvevik.zennomex.ui.screen.bottom_sheets.PrescriptionReasonsViewModel
import androidx.compose.runtime.MutableState
import app.model2.Prescription
import app.model2.SelfPickupReasons
import kotlinx.collections.immutable.PersistentList

internal class ReasonSelectedAction(
    private val viewModel: PrescriptionReasonsViewModel,
    private val selectedItem: Prescription?,
    private val reasonsState: MutableState<PersistentList<SelfPickupReasons>>,
) : (String, Int) -> Unit {
    override fun invoke(selectedReasonText: String, index: Int) {
        // With no reason picked (index -1) the reason id is 0 and only the typed text is sent.
        val reasonId = reasonsState.value.getOrNull(index)?.id ?: 0
        // Without a selected prescription, all three of these ids fall back to 0.
        val prescriptionId = selectedItem?.id ?: 0
        val patientId = selectedItem?.patientId ?: 0
        val taskId = selectedItem?.taskId ?: 0
        // The arguments go in the order text, prescription, task, reason, patient, which differs
        // from the order the ids are computed above.
        viewModel.sendPickupReason(
            selectedReasonText,
            prescriptionId,
            taskId,
            reasonId,
            patientId
        )
    }
}
