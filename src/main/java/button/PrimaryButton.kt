package button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's filled primary button under the name the check-in screen calls it by; off while not [enabled]. */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
) {
    app.buttons.PrimaryButton.drawPrimaryButton(text = text, onClick = onClick, modifier = modifier, enabled = enabled)
}
