/*
 * Wraps a Compose MutableState as a function that replaces the held list with the one passed in.
 */
package belmetra.screen

import androidx.compose.runtime.MutableState
import app.persistent.PersistentList

class StateSetter(
    private val state: MutableState<PersistentList<Int>>
) : (PersistentList<Int>) -> Unit {

    override fun invoke(it: PersistentList<Int>) {
        state.value = it
    }
}
