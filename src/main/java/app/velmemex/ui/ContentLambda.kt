/*
 * Packages a DeleteCybeVelButton call as a composable lambda with no parameters, so the button's
 * modifier, selection state and dismiss callback can be handed on as one content value.
 */
package app.velmemex.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

internal class ContentLambda(
    private val modifier: Modifier,
    private val state: MutableState<String?>,
    private val onDismiss: () -> Unit,
    private val changed: Int,
    private val changed1: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The captured arguments are passed on unchanged on every call.
        DeleteCybeVelButton(modifier, state, onDismiss)
    }
}
