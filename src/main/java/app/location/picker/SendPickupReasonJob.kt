/*
 * Submits a self-pickup reason in the same way, adding a pickup id to the request. Its result also
 * goes to dismissEvents, so the same dismiss collector handles it.
 */
package app.location.picker

import ae.torvevik.zennomex.ui.screen.bottom_sheets.PrescriptionReasonsViewModel
import domain.model.request.SelfPickupReasonRequest

internal suspend fun sendPickupReason(
    viewModel: PrescriptionReasonsViewModel,
    reasonText: String,
    primaryId: Int,
    secondaryId: Int,
    pickupId: Int,
    reasonId: Int,
) {
    viewModel.isLoading.value = true
    val request = SelfPickupReasonRequest(reasonText, primaryId, secondaryId, pickupId, reasonId)
    viewModel.dismissEvents.send(viewModel.orderRepo.sendSelfPickUpReason(request))
    viewModel.isLoading.value = false
}
