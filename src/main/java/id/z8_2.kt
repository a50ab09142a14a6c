/*
 * Shows Material's Text and exposes its text-style composition local. The short composable
 * overload passes eight settings and leaves the rest to Material. The other overload takes all
 * seventeen as raw values, together with a Composer and masks. It picks each value or Material's
 * default from the default mask, then runs the call inside that composer.
 */
package id

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import id.ComposeValues.isDefault

/**
 * androidx.compose.material.TextKt under its shrunk name: a_5 = LocalTextStyle, b = Text, called
 * in source form or in compiled form (17 parameters, composer, two $changed masks, $default).
 */
object z8_2 {
    /**
     * Returns Material's LocalTextStyle itself, so a style provided through a_5 becomes the
     * default style that Material Text reads below it.
     */
    val a_5: ProvidableCompositionLocal<TextStyle> get() = LocalTextStyle

    @Composable
    fun b(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontWeight: FontWeight? = null,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
        style: TextStyle = LocalTextStyle.current,
    ) {
        // fontStyle, fontFamily, letterSpacing, textDecoration, lineHeight, overflow, softWrap,
        // minLines and onTextLayout are not passed, so Material's defaults apply to them.
        Text(
            text = text,
            modifier = modifier,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            textAlign = textAlign,
            maxLines = maxLines,
            style = style,
        )
    }

    /**
     * Units and colours arrive as Any? and overflow arrives as an Int. Each is converted through
     * ComposeValues only when its index is not flagged, and text, at index 0, is always used as
     * given.
     */
    @JvmStatic
    fun b(
        text: String,
        modifier: Modifier?,
        color: Any?,
        fontSize: Any?,
        fontStyle: FontStyle?,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Any?,
        textDecoration: TextDecoration?,
        textAlign: TextAlign?,
        lineHeight: Any?,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        default: Int,
    ) {
        // Index n of the mask stands for parameter n in order, with text as 0. For example, a call
        // flagging only indices 1 and 2 gets Modifier and Color.Unspecified, while fontSize still
        // goes through ComposeValues.textUnit. A null modifier, onTextLayout or style falls back
        // as if flagged, and style is then read from LocalTextStyle when the lambda runs.
        val call: @Composable () -> Unit = {
            Text(
                text = text,
                modifier = if (isDefault(default, 1) || modifier == null) Modifier else modifier,
                color = if (isDefault(default, 2)) Color.Unspecified else ComposeValues.color(color),
                fontSize = if (isDefault(default, 3)) TextUnit.Unspecified else ComposeValues.textUnit(fontSize),
                fontStyle = if (isDefault(default, 4)) null else fontStyle,
                fontWeight = if (isDefault(default, 5)) null else fontWeight,
                fontFamily = if (isDefault(default, 6)) null else fontFamily,
                letterSpacing = if (isDefault(default, 7)) TextUnit.Unspecified else ComposeValues.textUnit(letterSpacing),
                textDecoration = if (isDefault(default, 8)) null else textDecoration,
                textAlign = if (isDefault(default, 9)) null else textAlign,
                lineHeight = if (isDefault(default, 10)) TextUnit.Unspecified else ComposeValues.textUnit(lineHeight),
                overflow = if (isDefault(default, 11)) TextOverflow.Clip else ComposeValues.overflow(overflow),
                softWrap = if (isDefault(default, 12)) true else softWrap,
                maxLines = if (isDefault(default, 13)) Int.MAX_VALUE else maxLines,
                minLines = if (isDefault(default, 14)) 1 else minLines,
                onTextLayout = if (isDefault(default, 15) || onTextLayout == null) ({}) else onTextLayout,
                style = if (isDefault(default, 16) || style == null) LocalTextStyle.current else style,
            )
        }
        // Runs the lambda in the caller's composer, with 0 as its changed value.
        @Suppress("UNCHECKED_CAST")
        (call as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
