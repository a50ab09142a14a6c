package m1

import app.address.AddressDefaults
import app.model2.Address

/**
 * The manage-address screen's state around its list: a request running, the last error or
 * success message, whether an address was just deleted or made primary (the list is then loaded
 * again), and the address the user picked ([selectedItem] is its place, -1 for none).
 */
data class ManageAddressUiState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val erroMessage: String = "",
    val isDeleted: Boolean = false,
    val successMessage: String = "",
    val selectedItem: Int = -1,
    val selectedItemValue: Address = AddressDefaults.emptyAddress(),
) {
    /** The picked address, under the name the make-primary request reads it by. */
    val address: Address get() = selectedItemValue
}
