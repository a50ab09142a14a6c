package app.profile.edit

import ae.torvevik.pura.ui.screen.profile.edit.profile.EditProfileViewModel
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import app.signup.SignUpSheet
import app.common.Country
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Clears the email field, applies the selected country and closes the sheet.
class CountrySelectedHandler(
    private val viewModel: EditProfileViewModel,
    private val scope: CoroutineScope,
    private val store: ModalBottomSheetState,
    private val state: MutableState<SignUpSheet?>,
) : (Country) -> Unit {
    override fun invoke(selectedCountry: Country) {
        // The email is reset with an empty string and false before the country is applied, so selectCountry
        // runs with the cleared email already in place.
        viewModel.uiState.update {
            it.copy(
                email = it.email.copy(value = "", isError = false),
            )
        }
        viewModel.selectCountry(selectedCountry)
        // The state update and selectCountry run synchronously; only closing the sheet is launched in the
        // scope.
        scope.launch { ClearStateCoroutine(store, state).run() }
    }
}
