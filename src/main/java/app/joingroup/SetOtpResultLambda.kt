/*
 * Function object that stores each received list in the wrapped Compose state, triggering
 * recomposition of its readers.
 */
package app.joingroup

import androidx.compose.runtime.MutableState
import kotlinx.collections.immutable.PersistentList

class SetOtpResultLambda(private val state: MutableState<PersistentList<Int>>) : (PersistentList<Int>) -> Unit {
    override fun invoke(value: PersistentList<Int>) {
        state.value = value
    }
}
