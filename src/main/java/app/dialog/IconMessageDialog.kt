package app.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * A message dialog with an icon and one button of [buttonColor] ([onConfirm]); dismissing it
 * calls [onDismiss]. [buttonVariant] is kept for the callers' form; the dialog has one button.
 */
@Composable
fun MessageDialog(
    title: String? = null,
    message: String,
    icon: Painter,
    buttonVariant: ButtonVariant,
    buttonText: String,
    buttonColor: Color,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = { Image(icon, contentDescription = null) },
        title = title?.let { { Text(it) } },
        text = { Column { Text(message) } },
        confirmButton = {
            TextButton(onClick = onConfirm, colors = ButtonDefaults.textButtonColors(contentColor = buttonColor)) {
                Text(buttonText)
            }
        },
    )
}
