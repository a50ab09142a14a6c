/*
 * Acts as a no-argument function that hands the state's list, read at call time, to the given
 * callback.
 */
package belmetra.screen

import androidx.compose.runtime.MutableState
import app.persistent.PersistentList

class StateValueInvoker(
    private val state: MutableState<PersistentList<Int>>,
    private val callback: (PersistentList<Int>) -> Unit
) : () -> Unit {

    override fun invoke() {
        callback(state.value)
    }
}
