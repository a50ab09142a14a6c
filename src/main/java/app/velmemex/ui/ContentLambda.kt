package app.velmemex.ui

import androidx.compose.ui.Modifier
import app.util.spreadBits
import pd.Composer
import pd.MutableState

private class ContentLambda(
    private val modifier: Modifier,
    private val state: MutableState<String?>,
    private val onDismiss: () -> Unit,
    private val changed: Int,
    private val changed1: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // The captured arguments are passed on unchanged on every call. Only changed has its
        // lowest bit set before going through spreadBits.
        DeleteCybeVelButton(modifier, state, onDismiss, p1, spreadBits(changed or 1), changed1)
    }
}
