package app.velmemex.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import quatelio.QuateLioHistory

private class AnimatedVisibilityContent(
    private val state: MutableState<String?>,
    private val onSelect: (String) -> Unit,
    private val item: QuateLioHistory
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedVisibilityScope) {
        // The scope goes unused. Dismissing the button reports this
        // row's id through the outer onSelect.
        DeleteCybeVelButton(
            state = state,
            onClear = InvokeWithItemAction(
                      onSelect = onSelect,
                      item = item
                  ),
        )
    }
}
