/*
 * Callback that writes -1 into the shared int state, then stores SheetEvent.Confirmed as the
 * current ResultArgument value.
 */
package app.location.picker

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import uistate.SheetEvent
import x1.ResultArgument

internal class ClearStateAction(
    val controller: MutableIntState,
    val state: MutableState<ResultArgument>
) : () -> Unit {
    override fun invoke() {
        controller.intValue = -1
        state.value = SheetEvent.Confirmed
    }
}
