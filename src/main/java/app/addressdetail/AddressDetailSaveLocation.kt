package app.addressdetail

import ae.torvevik.zennomex.ui.screen.address_detail.AddressDetailViewModel
import app.model2.Address
import app.model2.AddressType
import kotlinx.coroutines.flow.update

/**
 * Populates the address input fields from an existing [Address] record.
 *
 * If [addressData] is non-null:
 * - Maps [Address.addressLineOne] to [AddressDetailUiState.building].
 * - Maps [Address.addressLineTwo] to [AddressDetailUiState.apartment].
 * - Maps [Address.addressType] to [AddressDetailUiState.addressName].
 * - Maps [Address.cityName] to [AddressDetailUiState.cityName].
 * - Stores [Address.cityId] in [AddressDetailUiState.cityId].
 * - Maps [Address.addressIdEntity] to [AddressDetailUiState.addressId].
 * - Maps [Address.isPrimary] to [AddressDetailUiState.primaryAddress].
 * - Maps [Address.zipCode] to the postal code field.
 * - Sets [AddressDetailUiState.fillData] to true to signal pre-filled mode.
 *
 * In all cases (null or not):
 * - Copies [latitude] to [AddressDetailUiState.latitude].
 * - Copies [longitude] to [AddressDetailUiState.longitude].
 * - Copies [googleLocation] to [AddressDetailUiState.googleLocation].
 *
 * @param addressData The [Address] to pre-fill from, or null to leave fields empty.
 * @param viewModel Provides access to [AddressDetailViewModel.uiState] for reading and writing.
 * @param latitude The latitude coordinate string to set.
 * @param longitude The longitude coordinate string to set.
 * @param googleLocation The Google location value to set.
 */
fun AddressDetailSaveLocation(
    addressData: Address?,
    viewModel: AddressDetailViewModel,
    latitude: String,
    longitude: String,
    googleLocation: String
) {
    // A null record leaves every existing field untouched, so only the coordinates and location
    // below change.
    if (addressData != null) {
        viewModel.uiState.update {
            // Only the type string comes from the record when building addressName; the other
            // AddressType arguments are fixed values. The id is stored as text through toString,
            // and fillData marks the form as pre-filled.
            it.copy(
                firstField = it.firstField.copy(value = addressData.addressLineOne),
                secondField = it.secondField.copy(value = addressData.addressLineTwo),
                addressName = AddressType(0, addressData.addressType, "", false),
                cityName = it.cityName.copy(value = addressData.cityName),
                cityId = addressData.cityId,
                addressId = addressData.addressIdEntity.toString(),
                isDefaultAddress = addressData.isPrimary,
                postalCode = addressData.zipCode,
                fillData = true
            )
        }
    }

    // Coordinates come from the caller, not the record, so they are set whether or not a record
    // was given. Each update is a separate step, so observers can see the record fields before the
    // coordinates arrive.
    viewModel.uiState.update {
        it.copy(
            latitude = latitude,
            longitude = longitude
        )
    }

    // googleLocation is written in its own update, after the coordinates.
    viewModel.uiState.update {
        it.copy(
            googleLocation = googleLocation
        )
    }
}
