package app.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp
import app.util.LocalAppTypography
import id.AppColorSchemeLocal

@Composable
fun StyledText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = LocalAppTypography.current.defaultTextStyle,
    color: Color = style.color,
    fontSize: TextUnit = style.fontSize
) {
    // Remembered without keys, so a later change to style or fontSize keeps the already shrunk
    // size.
    var textStyle by remember {
        mutableStateOf(
            style.copy(fontSize = fontSize)
        )
    }

    // Keeps the text invisible during the shrinking passes, so an overflowing size is never shown.
    var readyToDraw by remember { mutableStateOf(false) }
    Text(
        modifier = modifier.drawWithContent { if (readyToDraw) drawContent() },
        text = text,
        color = color,
        style = textStyle,
        onTextLayout = { result ->
            // Shrinks the font by 5% per layout pass until the text fits its width; drawn only once it fits
            if (result.didOverflowWidth) {
                if (textStyle.fontSize.isUnspecified) {
                    textStyle = textStyle.copy(fontSize = resolveDefaults(textStyle, result.layoutInput.layoutDirection).fontSize)
                }
                // For example, 16sp becomes 15.2sp, then 14.44sp, until it fits.
                val reducedSize = textStyle.fontSize * 0.95
                // Capped at the requested fontSize, so the text never grows past it.
                textStyle = textStyle.copy(fontSize = if (fontSize.isUnspecified || reducedSize <= fontSize) reducedSize else fontSize)
            } else {
                readyToDraw = true
            }
        })
}

/**
 * The plain variant (was StyledText.2), for callers that pass the text first and positionally:
 * colour always comes from the app colour scheme; callers set only size and alignment, 12.sp
 * centred by default. Its first parameter is not named `text`, so calls that name `text` keep
 * resolving to the shrinking variant above.
 */
@Composable
fun StyledText(
    value: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 12.sp,
    textAlign: TextAlign = TextAlign.Center,
) {
    androidx.compose.material.Text(
        text = value,
        modifier = modifier,
        textAlign = textAlign,
        style = TextStyle.Default.copy(
            color = AppColorSchemeLocal.current.textColor,
            fontSize = fontSize
        )
    )
}
