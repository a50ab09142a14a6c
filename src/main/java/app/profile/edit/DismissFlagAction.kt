/*
 * A callable that hides the dialog by setting the shared flag to false.
 */
package app.profile.edit

import androidx.compose.runtime.MutableState

class DismissFlagAction(private val dialogState: MutableState<Boolean>) :
    Function0<Unit> {
    override fun invoke() {
        dialogState.value = false
    }
}
