/*
 * Opens the list by setting expandedState to true, and does nothing when shouldExpand is false.
 */
package app.ui2

import androidx.compose.runtime.MutableState


internal class ExpandListAction(
    private val expandedState: MutableState<Boolean>,
    private val shouldExpand: Boolean
) : Function0<Unit> {
    override fun invoke() {
        if (shouldExpand) {
            expandedState.value = true
        }
    }
}
