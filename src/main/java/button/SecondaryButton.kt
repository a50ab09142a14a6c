package button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's outlined secondary button under the name the validation screen calls it by. */
@Composable
fun SecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    app.buttons.OutlinedTextButton.drawOutlinedButton(text = text, onClick = onClick, modifier = modifier)
}
