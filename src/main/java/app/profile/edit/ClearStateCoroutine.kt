package app.profile.edit

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.signup.SignUpSheet

// Clears the selected sheet and hides it.
@OptIn(ExperimentalMaterial3Api::class)
class ClearStateCoroutine(
    private val store: SheetState,
    private val state: MutableState<SignUpSheet?>,
) {
    suspend fun run() {
        // Cleared before hide suspends, so the sheet content is dropped while the hide animation
        // runs.
        state.value = null
        store.hide()
    }
}
