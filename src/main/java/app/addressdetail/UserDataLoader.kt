package app.addressdetail

import app.common.TextFieldState
import ae.torvevik.zennomex.ui.screen.address_detail.AddressDetailViewModel
import app.model2.CityListItem
import app.persistent.PersistentList
import kotlinx.coroutines.flow.update

/**
 * Pre-selects the user's city from the cities list based on locally stored user data.
 *
 * Retrieves the current user via [AddressDetailViewModel]'s userRepository.
 * If a user is logged in:
 * - Finds the matching city in [citiesList] by comparing [app.model2.CityListItem.name]
 *   with [app.model.User.cityName].
 * - Pre-fills [AddressDetailUiState.cityName] with the city name.
 * - Stores the city ID in [AddressDetailUiState.cityId] ("null" when no city matches).
 *
 * @param citiesList The full list of available cities fetched from the repository.
 */
suspend fun UserDataLoader(viewModel: AddressDetailViewModel, citiesList: PersistentList<CityListItem>) {
    // With no stored user, the UI state is left unchanged.
    viewModel.userRepository.getUser()?.let { user ->
        val userCity = citiesList.firstOrNull { city -> city.name == user.city }
        // This builds a new TextFieldState rather than copying the old one, so any earlier error
        // or invalid message is cleared.
        viewModel.uiState.update {
            it.copy(
                cityName = TextFieldState(
                    value = userCity?.name ?: "", invalidMessage = app.common.PhoneNumberError.NONE, isError = false
                ),
                cityId = userCity?.id.toString()
            )
        }
    }
}
