/*
 * Fetches cancel-order reasons from the order repository and sends the result to submitEvents
 * while isLoading is raised.
 */
package app.location.picker

import ae.torvevik.zennomex.ui.screen.bottom_sheets.PrescriptionReasonsViewModel

suspend fun loadCancelOrderReasons(viewModel: PrescriptionReasonsViewModel) {
    viewModel.isLoading.value = true
    viewModel.isSubmitted.value = false
    viewModel.submitEvents.send(viewModel.orderRepo.getCancelOrderReasons())
    viewModel.isLoading.value = false
}
