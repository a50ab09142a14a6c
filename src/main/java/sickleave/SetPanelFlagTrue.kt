/*
 * Sets the given start-date flag to true each time it is invoked.
 */
package sickleave

import androidx.compose.runtime.MutableState

internal class SetPanelFlagTrue(private val startDateActive: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        startDateActive.value = true
    }
}
