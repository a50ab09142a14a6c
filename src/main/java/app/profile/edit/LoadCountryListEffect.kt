/*
 * Fetches the country list for the edit-profile form and reports progress both as countriesState
 * and as the isCountriesLoading flag in uiState. On success it also preselects the country and
 * nationality from the stored user. These selections happen only once a list exists to look up
 * dial codes in.
 */
package app.profile.edit

import ae.torvevik.pura.ui.screen.profile.edit.profile.EditProfileViewModel
import app.common.Country
import app.persistent.toPersistentList
import kotlinx.coroutines.flow.update
import state.LoadState
import result.Result
import util.findPhoneCode

suspend fun EditProfileViewModel.LoadCountryListEffect() {
    val user = userRepository.getUser()
    countriesState.value = LoadState.Loading
    uiState.update { it.copy(isCountriesLoading = true) }
    when (val countries = authRepo.getCountries()) {
        is Result.Success -> {
            uiState.update { it.copy(isCountriesLoading = false) }
            // Null data becomes an empty list, so the result still counts as Success rather than a
            // failure.
            val countryList = countries.value.data.orEmpty()
            countriesState.value = LoadState.Success(
                countryList.toPersistentList()
            )
            // Each field comes from the user record, and with no user every name and code is an
            // empty string. The dial code is found by name in the list just loaded.
            selectCountry(
                Country(
                    countryName = user?.countryName.orEmpty(),
                    countryISOCode = user?.countryCode.orEmpty(),
                    countryDialCode = findPhoneCode(user?.countryName.orEmpty(), countryList)
                )
            )
            selectNationality(
                Country(
                    countryName = user?.nationalityName.orEmpty(),
                    countryISOCode = user?.nationality.orEmpty(),
                    countryDialCode = findPhoneCode(user?.nationalityName.orEmpty(), countryList)
                )
            )
        }
        is Result.Error -> {
            // The loading flag is cleared on failure too, so the form does not stay in its loading
            // state.
            uiState.update { it.copy(isCountriesLoading = false) }
            countriesState.value = LoadState.Failure(
                countries.exception
            )
        }
    }
}
