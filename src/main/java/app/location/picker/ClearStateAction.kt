package app.location.picker

import pd.MutableState
import uistate.SheetEvent
import pd.SelectionHolder
import x1.ResultArgument

internal class ClearStateAction(
    val controller: SelectionHolder,
    val state: MutableState<ResultArgument>
) : () -> Unit {
    /**
     * The holder is reset with -1 before the result becomes Empty.
     */
    override fun invoke() {
        controller.intValue = -1
        state.value = SheetEvent.Confirmed
    }
}
