package app.profile.edit

import app.signup.SignUpSheet
import ae.torvevik.pura.ui.screen.profile.edit.profile.EditProfileViewModel
import app.common.Country
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState
import id.CheckInFlow

class CountrySelectedHandler2(
    private val viewModel: EditProfileViewModel,
    private val scope: CoroutineScope,
    private val eventChannel: CheckInFlow,
    private val screenState: MutableState<SignUpSheet?>
): (Country) -> Unit {
    /**
     * Nationality is stored right away. Closing the sheet runs in a coroutine because the clearing
     * effect suspends.
     */
    override fun invoke(selectedCountry: Country) {
        viewModel.selectNationality(selectedCountry)
        scope.launch {
            ClearCountrySelectionEffect(eventChannel, screenState)
        }
    }
}
