/*
 * Sets the given dialog flag to true each time it is invoked, showing it.
 */
package sickleave

import androidx.compose.runtime.MutableState

internal class SetDialogFlagTrue(private val dialogState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        dialogState.value = true
    }
}
