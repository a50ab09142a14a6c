/*
 * Function object that hands onValue the state's list as read at invocation, not at construction.
 */
package app.joingroup

import androidx.compose.runtime.MutableState
import kotlinx.collections.immutable.PersistentList

class StateValueCallback(
    private val state: MutableState<PersistentList<Int>>,
    private val onValue: (PersistentList<Int>) -> Unit
) : () -> Unit {
    override fun invoke() {
        onValue(state.value)
    }
}
