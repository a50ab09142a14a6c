package app.ui3

import androidx.compose.runtime.MutableState

/** Stable lambda that toggles [expanded] and reports -1 to [onItemSelected] when it becomes true. */
internal class DropdownToggleAction(
    val expanded: MutableState<Boolean>,
    val onItemSelected: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        expanded.value = !expanded.value
        // Checked after flipping, so -1 is reported only when opening, never when closing.
        if (expanded.value) onItemSelected(-1)
    }
}
