package belmetra.screen

import app.persistent.PersistentList
import pd.MutableState

class StateValueInvoker(
    private val state: MutableState<PersistentList<Int>>,
    private val callback: (PersistentList<Int>) -> Unit
) : () -> Unit {

    override fun invoke() {
        // Reads state when invoked, so callback gets the current list.
        callback(state.value)
    }
}
