package buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's filled primary button under the name the change-password screen calls it by. */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    app.buttons.PrimaryButton.drawPrimaryButton(text = text, onClick = onClick, modifier = modifier)
}
