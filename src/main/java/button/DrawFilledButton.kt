package button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.buttons.FilledButton

/** The registration screens' filled button: the app's FilledButton. */
@Composable
fun drawFilledButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    FilledButton.drawFilledButton(text = text, onClick = onClick, modifier = modifier)
}
