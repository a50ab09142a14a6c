/*
 * Sets the given dialog flag back to false each time it is invoked.
 */
package sickleave

import androidx.compose.runtime.MutableState

internal class ResetDialogFlag(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
