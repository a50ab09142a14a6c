/*
 * Draws a 50 dp tall button filled with the theme's primary color, with a text label. Unlike the
 * other two button objects it has no invoke operator, so callers must call drawPrimaryButton
 * directly.
 */
package app.buttons

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.LocalAppColors

object PrimaryButton {

    @Composable
    fun drawPrimaryButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        shape: CornerBasedShape = ed.f_2.a(10),
        enabled: Boolean = true
    ) {
        Button(
            onClick = onClick,
            modifier = modifier
                .height(50.dp),
            enabled = enabled,
            shape = shape,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.primary,
                contentColor = LocalAppColors.current.accent
            )
        ) {
            // The style carries buttonText as its own color, so the label ignores the accent given
            // as the button's content color.
            Text(
                text = text,
                style = MaterialTheme.typography.button.copy(
                    color = LocalAppColors.current.buttonText
                )
            )
        }
    }
}
