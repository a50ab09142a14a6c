/*
 * Click handler that hides a dialog by clearing its visibility flag.
 */
package signup.ui

import androidx.compose.runtime.MutableState


class CloseDialogAction(private val visibleState: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        visibleState.value = false
    }
}
