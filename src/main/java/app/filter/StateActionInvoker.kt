/*
 * Stores a two-argument callback and both states, and when invoked passes both current state
 * values to it.
 */
package app.filter

import androidx.compose.runtime.MutableState
import state.LeftState
import state.RightState

class StateActionInvoker(
    val onAction: (LeftState, RightState) -> Unit,
    val leftState: MutableState<LeftState>,
    val rightState: MutableState<RightState>,
) : () -> Unit {
    override fun invoke() {
        onAction(leftState.value, rightState.value)
    }
}
