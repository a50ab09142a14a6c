/*
 * Draws a 50 dp tall material button with a text label in the theme's button typography. The
 * invoke operator lets callers use the object like a function and forwards its arguments to
 * drawFilledButton, which then uses its default shape.
 */
package app.buttons

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object FilledButton {

    /** The same button called as FilledButton(text = …, onClick = …), as the join-group code step does. */
    @Composable
    operator fun invoke(text: String, modifier: Modifier = Modifier, enabled: Boolean = true, onClick: () -> Unit) =
        drawFilledButton(text = text, onClick = onClick, modifier = modifier, enabled = enabled)

    @Composable
    fun drawFilledButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        shape: CornerBasedShape = ed.f_2.a(10),
        enabled: Boolean = true
    ) {
        // The 50 dp height is appended after whatever the caller's modifier already holds.
        Button(
            onClick = onClick,
            modifier = modifier.height(50.dp),
            enabled = enabled,
            shape = shape
        ) {
            // An explicit onPrimary color means the label does not take the button's own content
            // color.
            Text(
                text = text,
                style = MaterialTheme.typography.button,
                color = MaterialTheme.colors.onPrimary
            )
        }
    }
}
