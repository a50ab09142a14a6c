package app.velmemex.ui

import quatelio.QuateLioHistory
import pd.Composer
import pd.MutableState
import rc.AnimatedVisibilityScope

private class AnimatedVisibilityContent(
    private val state: MutableState<String?>,
    private val onSelect: (String) -> Unit,
    private val item: QuateLioHistory
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(p1: AnimatedVisibilityScope, p2: Composer, p3: Int) {
        // The scope, composer and flag arguments go unused. Dismissing the button reports this
        // row's id through the outer onSelect.
        DeleteCybeVelButton(
            state = state,
            onDismiss = InvokeWithItemAction(
                      onSelect = onSelect,
                      item = item
                  ),
        )
    }
}
