/*
 * Closes the emirates sheet the same way: it nulls the sheet state so no list renders, then
 * suspends while the sheet hides.
 */
package app.profile.edit

import androidx.compose.material.ModalBottomSheetState
import app.signup.SignUpSheet
import androidx.compose.runtime.MutableState

suspend fun ClearEmiratesSelectionEffect(
    eventChannel: ModalBottomSheetState,
    screenState: MutableState<SignUpSheet?>
) {
    screenState.value = null
    eventChannel.hide()
}
