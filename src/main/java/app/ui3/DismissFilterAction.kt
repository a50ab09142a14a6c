package app.ui3

import androidx.compose.runtime.MutableState

/** Stable lambda that resets [expanded] to false. */
internal class DismissFilterAction(
    val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Only collapses; the other filter state is left as it is.
        expanded.value = false
    }
}
