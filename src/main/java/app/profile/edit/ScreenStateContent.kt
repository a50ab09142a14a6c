package app.profile.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ae.torvevik.pura.ui.screen.profile.edit.profile.EditProfileViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import id.CheckInFlow
import state.LoadState
import app.common.Country
import app.common.Emirate

/**
 * Content is picked from screenState, and null shows nothing. A new handler is built on every
 * recomposition.
 */
@Composable
fun ScreenStateContent(
    screenState: MutableState<SignUpSheet?>,
    countriesResult: State<LoadState<ImmutableList<Country>>>,
    viewModel: EditProfileViewModel,
    scope: CoroutineScope,
    eventChannel: CheckInFlow,
    emiratesResult: State<LoadState<ImmutableList<Emirate>>>
) {
    val sheet = screenState.value
    when(sheet) {
        is SignUpSheet.CountrySheet -> {
            // The country and nationality sheets share one countries result. They differ only in
            // the handler that stores the pick.
            CountryList(
                countries = countriesResult.value,
                onCountrySelected = CountrySelectedHandler(viewModel, scope, eventChannel, screenState)
            )
        }
        is SignUpSheet.NationalitySheet -> {
            NationalityList(
                countries = countriesResult.value,
                onCountrySelected = CountrySelectedHandler2(viewModel, scope, eventChannel, screenState)
            )
        }
        is SignUpSheet.EmiratesSheet -> {
            EmiratesList(
                emirates = emiratesResult.value,
                onEmirateSelected = EmiratesSelectedHandler(viewModel, scope, eventChannel, screenState)
            )
        }
        else -> {
            // no ui
        }
    }
}
