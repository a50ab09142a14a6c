package app.addressdetail

import ae.torvevik.zennomex.ui.screen.address_detail.AddressDetailViewModel

/**
 * Subscribe to the side-effect flow (other than toast / error
 * events) consumed by the screen.
 **/
internal suspend fun AddressDetailViewModel.CollectEventsCoroutine() {
    // collect suspends until navigationFlow ends or this coroutine is cancelled.
    navigationFlow.collect(EventCollector(viewModel = this))
}
