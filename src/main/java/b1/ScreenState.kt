package b1

import app.common.TextFieldState
import app.model2.AddressType

/**
 * The address details form: the two address lines, the city (name and id), the address type, the
 * postal code, whether it becomes the primary address, and the point picked on the map (its
 * coordinates and street text). An address being edited also brings its id and type
 * ([fillData]). [searchQuery] holds the last error the server sent back. [newTypeName] is the
 * address type being added, [toastMessage] and [isSuccess] the answer to adding it.
 */
data class ScreenState(
    val firstField: TextFieldState = TextFieldState(),
    val secondField: TextFieldState = TextFieldState(),
    val cityName: TextFieldState = TextFieldState(),
    val cityId: String = "",
    val selectedAddressType: AddressType? = null,
    val addressTypeIndex: Int = -1,
    val addressName: AddressType? = null,
    val addressId: String = "",
    val postalCode: String = "",
    val isDefaultAddress: Boolean = false,
    val latitude: String = "",
    val longitude: String = "",
    val googleLocation: String = "",
    val fillData: Boolean = false,
    val isLoading: Boolean = false,
    val isSaved: Boolean = false,
    val searchQuery: String = "",
    val searching: Boolean = false,
    val errorCleared: Boolean = false,
    val errorReset: Boolean = false,
    val newTypeName: String = "",
    val toastMessage: String = "",
    val isSuccess: Boolean = false,
)
