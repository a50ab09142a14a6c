/*
 * Callback that hides a dialog by setting its state to false.
 */
package signup.ui

import androidx.compose.runtime.MutableState


class DismissStateAction(private val visibleState: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        visibleState.value = false
    }
}
