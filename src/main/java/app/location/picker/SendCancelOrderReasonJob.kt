/*
 * Packs the chosen text and ids into a CancelOrderReasonRequest, and sends it through the order
 * repository with isLoading raised. It forwards the result to dismissEvents for
 * collectDismissEvents.
 */
package app.location.picker

import ae.torvevik.zennomex.ui.screen.bottom_sheets.PrescriptionReasonsViewModel
import domain.model.request.CancelOrderReasonRequest

internal suspend fun sendCancelOrderReason(
    viewModel: PrescriptionReasonsViewModel,
    reasonText: String,
    primaryId: Int,
    secondaryId: Int,
    reasonId: Int,
) {
    viewModel.isLoading.value = true
    val request = CancelOrderReasonRequest(reasonText, primaryId, secondaryId, reasonId)
    viewModel.dismissEvents.send(viewModel.orderRepo.sendCancelOrderReason(request))
    viewModel.isLoading.value = false
}
