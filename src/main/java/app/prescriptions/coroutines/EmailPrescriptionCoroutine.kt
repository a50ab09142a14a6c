/*
 * Sends a prescription by its id through the order repository and forwards the returned value as a
 * navigation event, with isLoading raised before and cleared after.
 */
package app.prescriptions.coroutines

import ae.torvevik.zennomex.ui.screen.prescriptions.PrescriptionsScreenViewModel
import app.model2.Prescription
import kotlinx.coroutines.flow.update

suspend fun emailPrescriptionCoroutine(
    viewModel: PrescriptionsScreenViewModel,
    request: Prescription
) {
    viewModel.prescriptionsState.update { it.copy(isLoading = true) }
    viewModel.navigationEvents.send(
        viewModel.orderRepo.sendPrescription(
            encounterId = request.id
        )
    )
    viewModel.prescriptionsState.update { it.copy(isLoading = false) }
}
