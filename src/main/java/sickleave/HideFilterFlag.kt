/*
 * Sets the given filter dialog flag to false each time it is invoked.
 */
package sickleave

import androidx.compose.runtime.MutableState

internal class HideFilterFlag(private val dialogFlag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        dialogFlag.value = false
    }
}
