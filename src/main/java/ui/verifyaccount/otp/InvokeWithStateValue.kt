/*
 * Callback that reads the state's current value at each invocation, not at construction, and
 * passes it to o.
 */
package ui.verifyaccount.otp

import androidx.compose.runtime.MutableState
import app.persistent.PersistentList

class InvokeWithStateValue(private val s: MutableState<PersistentList<Int>>, private val o: (PersistentList<Int>) -> Unit) : () -> Unit {
    override fun invoke() {
        val value = s.value
        o(value)
    }
}
