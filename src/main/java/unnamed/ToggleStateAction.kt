/*
 * A no-argument action that flips a shared boolean state and then reports the new value to
 * onToggle.
 */
package unnamed

import androidx.compose.runtime.MutableState

class ToggleStateAction(
        private val checkedState: MutableState<Boolean>,
        private val onToggle: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        checkedState.value = !checkedState.value
        onToggle(checkedState.value)
    }
}
