package buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's filled primary button, [enabled] or not, under the name the join-group form calls it by. */
@Composable
fun AppButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    app.buttons.PrimaryButton.drawPrimaryButton(text = text, onClick = onClick, modifier = modifier, enabled = enabled)
}

/** The same filled button with its label in [textStyle] (the medical reports' upload button). */
@Composable
fun AppButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, textStyle: androidx.compose.ui.text.TextStyle) {
    androidx.compose.material.Button(onClick = onClick, modifier = modifier) {
        androidx.compose.material.Text(text = text, style = textStyle)
    }
}
