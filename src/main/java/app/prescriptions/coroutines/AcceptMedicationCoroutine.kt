/*
 * Marks the prescriptions state as loading, sends the accept-medication result to the view model's
 * stateEvents channel, then clears the flag. Each flag change retries compareAndSet until no other
 * writer changed the state in between, so concurrent updates to other fields are kept.
 */
package app.prescriptions.coroutines

import ae.torvevik.zennomex.ui.screen.prescriptions.PrescriptionsScreenViewModel
import app.model2.Address
import app.model2.Prescription
import app.prescriptions.state.PrescriptionsState
import domain.model.request.AcceptMedicationRequest
import kotlinx.coroutines.flow.MutableStateFlow

suspend fun AcceptMedicationCoroutine(
    viewModel: PrescriptionsScreenViewModel,
    prescription: Prescription,
    address: Address
) {
    val flow: MutableStateFlow<PrescriptionsState> = viewModel.prescriptionsState
    do {
        val value: PrescriptionsState = flow.value
    } while (!flow.compareAndSet(value, value.copy(isLoading = true)))
    // The request carries the chosen address's addressIdEntity. The flag is cleared only after
    // send returns, and send can suspend until the channel takes the result.
    viewModel.stateEvents.send(viewModel.orderRepo.acceptMedication(
        request = AcceptMedicationRequest(
            id = prescription.id,
            isAccepted = true,
            taskId = prescription.taskId,
            patientId = prescription.patientId,
            addressId = address.addressIdEntity
        )
    ))
    do {
        val value2: PrescriptionsState = flow.value
    } while (!flow.compareAndSet(value2, value2.copy(isLoading = false)))
}
