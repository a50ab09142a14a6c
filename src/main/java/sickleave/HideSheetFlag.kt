/*
 * Sets the given sheet flag to false each time it is invoked, hiding nothing else.
 */
package sickleave

import androidx.compose.runtime.MutableState

internal class HideSheetFlag(private val showSheet: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showSheet.value = false
    }
}
