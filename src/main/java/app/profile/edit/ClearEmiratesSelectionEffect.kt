package app.profile.edit

import app.signup.SignUpSheet
import id.CheckInFlow
import androidx.compose.runtime.MutableState

suspend fun ClearEmiratesSelectionEffect(
    eventChannel: CheckInFlow,
    screenState: MutableState<SignUpSheet?>
) {
    // A null sheet clears the sheet content, and this happens before the hide call suspends.
    screenState.value = null
    eventChannel.hide()
}
