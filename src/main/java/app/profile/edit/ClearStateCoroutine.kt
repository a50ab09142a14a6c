/*
 * Resets the sheet selection, then suspends while the modal sheet hides.
 */
package app.profile.edit

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import app.signup.SignUpSheet

// Clears the selected sheet and hides it.
class ClearStateCoroutine(
    private val store: ModalBottomSheetState,
    private val state: MutableState<SignUpSheet?>,
) {
    suspend fun run() {
        // Set before suspending, so it stays null even if hide is cancelled.
        state.value = null
        store.hide()
    }
}
