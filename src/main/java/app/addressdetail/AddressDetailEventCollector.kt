package app.addressdetail

import ae.torvevik.zennomex.ui.screen.address_detail.AddressDetailViewModel

/**
 * Collects events from [AddressDetailViewModel.toastFlow].
 *
 * Observes the [kotlinx.coroutines.flow.Flow] of [result.Result] values emitted
 * by the ViewModel. Delegates each emission to [AddressDetailEventEmitter].
 */
suspend fun AddressDetailEventCollector(
    viewModel: AddressDetailViewModel,
    onBackPress: () -> Unit
) {
    // This suspends for as long as the flow is collected. Each call makes a new emitter.
    viewModel.toastFlow.collect(AddressDetailEventEmitter(viewModel, onBackPress))
}
