package app.ui3

import androidx.compose.runtime.MutableState

/** Stable lambda that selects a specific item by index. */
internal class ItemSelectAction(
    val onItemSelected: (Int) -> Unit,
    val index: Int,
    val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Collapses first, so the callback runs with the dropdown already closed.
        expanded.value = false
        onItemSelected(index)
    }
}
