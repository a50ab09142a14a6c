/*
 * Shows the confirmation icon inside padded content, then calls onDone by itself after a short
 * pause.
 */
package confirmation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.common.PaddedContent
import kotlinx.coroutines.delay

@Composable
fun ConfirmationScreen(
    modifier: Modifier = Modifier,
    onDone: () -> Unit = {},
) {
    // Keyed on Unit, so the 400 ms timer starts once on entry and is cancelled if the screen
    // leaves composition first.
    LaunchedEffect(Unit) {
        delay(400)
        onDone()
    }

    PaddedContent(
        modifier = modifier,
        content = ConfirmationComposables.icon,
    )
}
