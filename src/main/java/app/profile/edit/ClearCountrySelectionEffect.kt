/*
 * Closes the country sheet by clearing the chosen sheet state first, then suspending until the
 * bottom sheet is hidden.
 */
package app.profile.edit

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import app.signup.SignUpSheet

suspend fun ClearCountrySelectionEffect(
    eventChannel: ModalBottomSheetState,
    screenState: MutableState<SignUpSheet?>
) {
    screenState.value = null
    eventChannel.hide()
}
