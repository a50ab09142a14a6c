/*
 * Callback for the nationality sheet. It records the picked country as the nationality right away,
 * then launches the sheet-closing effect on the given scope, because hiding the sheet suspends and
 * invoke cannot.
 */
package app.profile.edit

import androidx.compose.material.ModalBottomSheetState
import app.signup.SignUpSheet
import ae.torvevik.pura.ui.screen.profile.edit.profile.EditProfileViewModel
import app.common.Country
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState

class CountrySelectedHandler2(
    private val viewModel: EditProfileViewModel,
    private val scope: CoroutineScope,
    private val eventChannel: ModalBottomSheetState,
    private val screenState: MutableState<SignUpSheet?>
): (Country) -> Unit {
    override fun invoke(selectedCountry: Country) {
        viewModel.selectNationality(selectedCountry)
        scope.launch {
            ClearCountrySelectionEffect(eventChannel, screenState)
        }
    }
}
