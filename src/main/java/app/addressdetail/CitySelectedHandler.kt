package app.addressdetail

import ae.torvevik.zennomex.ui.screen.address_detail.AddressDetailViewModel
import androidx.compose.material.ModalBottomSheetState
import app.model2.CityListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Creates a city selection callback for the Address Detail screen.
 *
 * Builds a lambda that takes a [app.model2.CityListItem] parameter and:
 * 1. Launches [AddressDetailRefreshSuspend] in the provided [kotlinx.coroutines.CoroutineScope].
 * 2. Updates the [AddressDetailUiState.cityName] field with the selected
 *    city's name and clears its error flag.
 * 3. Stores the selected city's ID string in [AddressDetailUiState.cityId].
 *
 * @param coroutineScope Scope for launching the async [AddressDetailRefreshSuspend] operation.
 * @param viewModel [AddressDetailViewModel] to update with the selected city data.
 * @param checkInFlow The state holder passed to [AddressDetailRefreshSuspend] on city selection.
 * @return A lambda `(CityListItem) -> Unit` to pass to the city selector dropdown.
 */
fun CitySelectedHandler(
    coroutineScope: CoroutineScope,
    viewModel: AddressDetailViewModel,
    checkInFlow: ModalBottomSheetState
): (CityListItem) -> Unit {
    // Each selection launches a new coroutine. The state update below runs without waiting for it,
    // since launch returns immediately.
    return { selectedCity ->
        coroutineScope.launch { AddressDetailRefreshSuspend(checkInFlow) }
        // Only value and isError change in cityName; its other fields are kept. The id is stored
        // as text.
        viewModel.uiState.update {
            it.copy(
                cityName = it.cityName.copy(value = selectedCity.name, isError = false),
                cityId = selectedCity.id.toString()
            )
        }
    }
}
