/*
 * Works like the cancel loader but fetches self-pickup reasons and sends them to reasonsEvents
 * rather than submitEvents.
 */
package app.location.picker

import ae.torvevik.zennomex.ui.screen.bottom_sheets.PrescriptionReasonsViewModel

internal suspend fun loadSelfPickupReasons(viewModel: PrescriptionReasonsViewModel) {
    viewModel.isLoading.value = true
    viewModel.isSubmitted.value = false
    viewModel.reasonsEvents.send(viewModel.orderRepo.getSelfPickUpReasons())
    viewModel.isLoading.value = false
}
