/*
 * Wraps resetState in a no-argument action that can be used as a dismiss callback.
 */
package app.addressdetail

import ae.torvevik.zennomex.ui.screen.address_detail.AddressDetailViewModel

/**
 * Kotlin typealias for `() -> Unit` — calls
 * [AddressDetailViewModel.resetState].
 **/
internal typealias DismissAction = () -> Unit

internal fun AddressDetailViewModel.createDismissAction(): DismissAction = {
    resetState()
}
