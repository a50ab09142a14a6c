/*
 * Draws a 50 dp tall outlined button with a text label. The invoke operator takes only a label
 * color, copies it into the theme's button text style and forwards everything to
 * drawOutlinedButton. Inside, the border comes from color and enabled, while the button's content
 * color always comes from the app accent.
 */
package app.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import theme.LocalAppColors

object  OutlinedTextButton {

    /** The same button called as OutlinedTextButton(text = …), its label in [textColor]. */
    @Composable
    operator fun invoke(text: String, modifier: Modifier = Modifier, textColor: Color, enabled: Boolean = true, onClick: () -> Unit) =
        drawOutlinedButton(text = text, onClick = onClick, modifier = modifier, textStyle = MaterialTheme.typography.button.copy(color = textColor), enabled = enabled)

    /**
     * color only tints the border. The label takes the color in textStyle, or the accent content
     * color when that style has none.
     */
    @Composable
    fun drawOutlinedButton(
        text : String,
        onClick : () -> Unit,
        modifier: Modifier = Modifier,
        textStyle: TextStyle = MaterialTheme.typography.button,
        color : Color = LocalAppColors.current.accent,
        enabled : Boolean = true,
        shape : CornerBasedShape = ed.f_2.a(10)
    ) {
        // The border fades to the disabled alpha when the button is disabled
        val borderAlpha = if(enabled) 1f else ContentAlpha.disabled
        // copy keeps color's hue and replaces only its alpha, so any alpha already in a caller's
        // color is discarded. For example, when enabled is true the border is fully opaque.
        val border = BorderStroke(1.dp, color.copy(alpha = borderAlpha))

        OutlinedButton(
            onClick = onClick,
            modifier = modifier
                .height(50.dp),
            shape = shape,
            border = border,
            enabled = enabled,
            colors = ButtonDefaults.outlinedButtonColors(
                contentColor = LocalAppColors.current.accent
            )
        ) {
            Text(text = text,
                style = textStyle)
        }
    }
}
