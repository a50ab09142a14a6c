/*
 * Loads countries into the selectedCountry LoadState (Loading, then Success or Failure) and
 * filters the list by sign-in type.
 */
package signup.ui

import ae.torvevik.pura.ui.screen.signup.SignUpViewModel
import api.request.AuthProvider
import app.common.Country
import app.persistent.asPersistentList
import kotlinx.coroutines.flow.update
import result.Result
import state.LoadState

suspend fun SignUpViewModel.getCountryList() {
    selectedCountry.value = LoadState.Loading
    val response = authRepo.getCountries()
    if (response is Result.Success) {
        val list = response.value.data ?: listOf()
        var filteredList: List<Country>
        // With UAE_PASS, ordinal 0 drops AE, ordinals 1 and 2 keep every country and preselect AE
        // in uiState, and other ordinals keep all; other providers drop AE.
        if (uiState.value.authType == AuthProvider.UAE_PASS) {
            filteredList = when (uiState.value.userType.ordinal) {
                0 -> {
                    list.filter { it.countryISOCode != "AE" }
                }

                1, 2 -> {
                    uiState.update {
                        // first throws if no entry has code AE, for example when the response data
                        // is null and the list is empty.
                        val uaeCountries = list.first { country -> country.countryISOCode == "AE" }
                        it.copy(
                            selectedCountry = uaeCountries
                        )
                    }
                    list
                }

                else -> {
                    list
                }
            }
        } else {
            filteredList = list.filter { it.countryISOCode != "AE" }
        }
        selectedCountry.value = LoadState.Success(filteredList.asPersistentList())
    } else if (response is Result.Error) {
        selectedCountry.value = LoadState.Failure(response.exception)
    }
}
