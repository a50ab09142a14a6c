/*
 * Wraps SheetContent in a Material Surface clipped to the theme's large shape. The message,
 * showAction and onAction pass through unchanged.
 */
package app.dialog

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

@Composable
fun SurfaceContent(
    message: String,
    showAction: Boolean,
    onAction: () -> Unit
) {
    Surface(
        modifier = Modifier.clip(MaterialTheme.shapes.large)
    ) {
        SheetContent(message, showAction, onAction)
    }
}
