/*
 * Renders a caption-styled description whose fixed-length span near the end is underlined and
 * tagged as NUM_CHANGE. The default text fills a string resource with a sample number.
 * ClickableText reports the tapped character offset, and the callback looks for NUM_CHANGE
 * annotations at that offset. Only a hit runs onClickText.
 */
package ui.verifyaccount.otp

import ae.torvevik.pura.R
import android.util.Log
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import id.AppColorSchemeLocal
import id.AppTypographyLocal

@Composable
fun OtpInput(
    description: String = stringResource(
        R.string.pura_enter_the_otp_sent_to_you_over_sms_on,
        "+155501000000"
    ),
    onClickText: () -> Unit = NoOpAction
) {
    // The clickable part spans the six characters before the final one
    val endIndex = description.lastIndex
    // For a 20-character description, endIndex is 19 and startIndex is 13; because end is
    // exclusive, characters 13 to 18 are styled.
    val startIndex = endIndex - 6
    val annotatedString = buildAnnotatedString {
        // ========== APPEND YOUR ANNOTATED STRING ==========
        append(description)
        // ========= ADD SPAN STYLE =========
        addStyle(
            style = SpanStyle(
                textDecoration = TextDecoration.Underline
            ), start = startIndex, end = endIndex
        )
        // ========= ADD STRING ANNOTATION =========
        addStringAnnotation(
            tag = "NUM_CHANGE", annotation = "change", start = startIndex, end = endIndex
        )
    }
    val typography = AppTypographyLocal.local.current
    val style = typography.caption.copy(color = AppColorSchemeLocal.local.current.oN_Primary)
    // Keyed on annotatedString and onClickText, which compare by equality, so the lambda is
    // rebuilt only when either changes.
    val callBack: (Int) -> Unit = remember(annotatedString, onClickText) {
        { offset: Int ->
            annotatedString.getStringAnnotations(tag = "NUM_CHANGE", start = offset, end = offset)
                .firstOrNull()?.let { range ->
                    val char = range.item
                    Log.e("TAG", "ClickableText-ChangeNumber: $char")
                    // Taps outside the tagged range find no annotation and do nothing.
                    onClickText()
                }
        }
    }
    ClickableText(text = annotatedString, style = style, onClick = callBack)
}
