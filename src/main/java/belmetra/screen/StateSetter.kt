package belmetra.screen

import app.persistent.PersistentList
import pd.MutableState

/**
 * Function object that stores the list it receives in state.
 */
class StateSetter(
    private val state: MutableState<PersistentList<Int>>
) : (PersistentList<Int>) -> Unit {

    override fun invoke(it: PersistentList<Int>) {
        state.value = it
    }
}
