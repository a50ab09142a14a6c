/*
 * Picks which list fills the bottom sheet from the current SignUpSheet value in screenState. Both
 * country sheet kinds show NationalityList over the same country load state and differ only in the
 * handler that gets the pick. The emirates sheet shows EmiratesList. Every handler is built anew
 * on each recomposition and gets the scope, sheet state and screenState so it can close the sheet
 * itself.
 */
package app.profile.edit

import androidx.compose.material.ModalBottomSheetState
import app.persistent.PersistentList
import app.signup.SignUpSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ae.torvevik.pura.ui.screen.profile.edit.profile.EditProfileViewModel
import app.countrypicker.EmiratesList
import app.countrypicker.NationalityList
import kotlinx.coroutines.CoroutineScope
import state.LoadState
import app.common.Country
import app.common.Emirate

@Composable
fun ScreenStateContent(
    screenState: MutableState<SignUpSheet?>,
    countriesResult: State<LoadState<PersistentList<Country>>>,
    viewModel: EditProfileViewModel,
    scope: CoroutineScope,
    eventChannel: ModalBottomSheetState,
    emiratesResult: State<LoadState<PersistentList<Emirate>>>
) {
    val sheet = screenState.value
    // A null value, which the clear effects set, renders nothing here, and so does any other sheet
    // kind.
    when(sheet) {
        is SignUpSheet.CountryBottomSheet -> {
            NationalityList(
                countryListState = countriesResult.value,
                onSelectedNationality = CountrySelectedHandler(viewModel, scope, eventChannel, screenState)
            )
        }
        is SignUpSheet.NationalityBottomSheet -> {
            // CountrySelectedHandler2 stores the pick through selectNationality.
            NationalityList(
                countryListState = countriesResult.value,
                onSelectedNationality = CountrySelectedHandler2(viewModel, scope, eventChannel, screenState)
            )
        }
        is SignUpSheet.EmiratesSelectionBottomSheet -> {
            EmiratesList(
                emiratesListState = emiratesResult.value,
                onSelectedEmirates = EmiratesSelectedHandler(viewModel, scope, eventChannel, screenState)
            )
        }
        else -> {
            // no ui
        }
    }
}
