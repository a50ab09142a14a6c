package uistate

import app.model2.Address

/**
 * What the prescriptions screen's location picker reports: the current location confirmed (or a
 * new one asked for), the sheet closed, or one of the user's addresses picked for the delivery.
 */
sealed class SheetEvent {
    data object Confirmed : SheetEvent()
    data object Dismissed : SheetEvent()
    data class AddressSelected(val address: Address) : SheetEvent()
}
