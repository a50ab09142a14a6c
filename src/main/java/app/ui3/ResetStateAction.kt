/*
 * A plain function object that sets the wrapped MutableState<Boolean> to false on each call.
 */
package app.ui3

import androidx.compose.runtime.MutableState


class ResetStateAction(val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
