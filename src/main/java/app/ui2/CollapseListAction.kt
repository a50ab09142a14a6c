package app.ui2

import androidx.compose.runtime.MutableState


internal class CollapseListAction(
    private val expandedState: MutableState<Boolean>
) : Function0<Unit> {
    /**
     * Only closes the list; the selected country is left unchanged.
     */
    override fun invoke() {
        expandedState.value = false // This assigns false to the value property of the MutableState
    }
}
