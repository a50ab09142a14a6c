/*
 * AppText comes in three overloads that each end in one call. The String and AnnotatedString
 * overloads pass their named parameters straight to Text. Their style default,
 * LocalTextStyle.current, is read at the caller's point in composition. The third overload has no
 * defaults of its own. It takes a Composer and the changed and default masks after the seventeen
 * text parameters and hands everything on.
 */
package id

import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * The app's text: Material Text, whose style defaults to the surrounding text style. Screens call
 * it in source form or in compiled form (arguments, composer, $changed masks, $default).
 */
@Composable
fun AppText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    textDecoration: TextDecoration? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) {
    // This overload has no font style, font family, letter spacing, line height, soft wrap, min
    // lines or layout callback, so callers cannot set those here. A maxLines of Int.MAX_VALUE
    // leaves the line count unlimited.
    Text(
        text = text, modifier = modifier, color = color, fontSize = fontSize, fontWeight = fontWeight,
        textAlign = textAlign, textDecoration = textDecoration, overflow = overflow, maxLines = maxLines,
        style = style,
    )
}

/** AppText for styled (annotated) text. */
@Composable
fun AppText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) {
    // Unlike the String overload, this one takes no textDecoration or overflow and passes neither,
    // so any decoration has to come in through style.
    Text(
        text = text, modifier = modifier, color = color, fontSize = fontSize, fontWeight = fontWeight,
        textAlign = textAlign, maxLines = maxLines, style = style,
    )
}

/** AppText in compiled form: the same 17 parameters as Material Text, then composer and masks. */
fun AppText(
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
    // Nothing is unpacked here. color, fontSize, letterSpacing and lineHeight stay Any?, overflow
    // stays an Int, and the masks go on as received, so the argument order must match z8_2.b's
    // parameter list exactly.
    z8_2.b(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style,
        composer, changed, changed1, default,
    )
}
