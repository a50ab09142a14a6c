package app.profile.edit

import id.CheckInFlow
import androidx.compose.runtime.MutableState
import app.signup.SignUpSheet

// Clears the selected sheet and hides it.
class ClearStateCoroutine(
    private val store: CheckInFlow,
    private val state: MutableState<SignUpSheet?>,
) {
    suspend fun run() {
        // Cleared before hide suspends, so the sheet content is dropped while the hide animation
        // runs.
        state.value = null
        store.hide()
    }
}
