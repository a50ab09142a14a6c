/*
 * Wraps onDeviceSelected as a no-argument callback that reports the connected device type.
 */
package app.goalcompletion.ui

import androidx.compose.runtime.State
import app.goal.completion.GoalCompletionUIState
import app.health2.CardType

class ConnectedDeviceCallback(

    private val onDeviceSelected: (CardType) -> Unit,

    private val deviceState: State<GoalCompletionUIState>

) : () -> Unit {

    override fun invoke() {

        // The state is read on each call, so later changes to it are seen.
        onDeviceSelected(deviceState.value.deviceConnected)

    }

}
