package app.addressdetail

import ae.torvevik.zennomex.ui.screen.address_detail.AddressDetailViewModel

/**
 * Collects events from [AddressDetailViewModel.errorFlow].
 *
 * Observes the [kotlinx.coroutines.flow.Flow] of [result.Result] values emitted
 * by the ViewModel. Delegates each emission to [AddressDetailStateEmitter].
 */
suspend fun AddressDetailStateCollector(
    viewModel: AddressDetailViewModel,
    onBackPress: () -> Unit
) {
    // This suspends for as long as errorFlow is collected. Each call makes a new emitter.
    viewModel.errorFlow.collect(AddressDetailStateEmitter(viewModel, onBackPress))
}
