/*
 * Wraps a single Text with fixed styling; the caller's modifier decides its placement and width.
 */
package components

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

/** A failure's message, centred, in the error colour. */
@Composable
fun ErrorMessage(message: String, modifier: Modifier = Modifier) {
    // Centring only shows when the modifier gives the text more width than its content needs.
    Text(
        text = message,
        modifier = modifier,
        textAlign = TextAlign.Center,
        color = MaterialTheme.colors.error,
        style = MaterialTheme.typography.body1,
    )
}
