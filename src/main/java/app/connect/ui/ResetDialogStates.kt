/*
 * A reusable callback that clears the linking, connected and error flags, then reports an
 * empty-string result.
 */
package app.connect.ui

import androidx.compose.runtime.MutableState

internal class ResetDialogStates(
    val onResult: (String) -> Unit,
    val isLinking: MutableState<Boolean>,
    val isConnected: MutableState<Boolean>,
    val hasError: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isLinking.value = false
        isConnected.value = false
        hasError.value = false
        // This runs after all three flags are cleared, so the result handler already sees the
        // reset state.
        onResult("")
    }
}
