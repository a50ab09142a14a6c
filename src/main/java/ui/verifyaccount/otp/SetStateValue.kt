/*
 * Callback that writes each received list into the held state, replacing the previous value.
 */
package ui.verifyaccount.otp

import androidx.compose.runtime.MutableState
import app.persistent.PersistentList

class SetStateValue(private val s: MutableState<PersistentList<Int>>) : (PersistentList<Int>) -> Unit {
    override fun invoke(value: PersistentList<Int>) {
        s.value = value
    }
}
