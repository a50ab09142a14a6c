package app.onboarding

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration

/**
 * The registration's agreement sentence with two links: the text from [firstLinkStart] up to
 * [secondLinkStart] opens the SEHA terms ([onSehaClick]), the text from [secondLinkStart] to the
 * end opens the other terms ([onTermsClick]); the text before the first link is plain.
 */
@Composable
fun TermsAndConditionsText(
    text: String,
    firstLinkStart: Int,
    secondLinkStart: Int,
    onSehaClick: () -> Unit,
    onTermsClick: () -> Unit,
) {
    val first = firstLinkStart.coerceIn(0, text.length)
    val second = secondLinkStart.coerceIn(first, text.length)
    val link = SpanStyle(color = MaterialTheme.colors.primary, textDecoration = TextDecoration.Underline)
    val annotated = buildAnnotatedString {
        append(text)
        addStyle(link, first, first + text.substring(first, second).trimEnd().length)
        addStyle(link, second, text.length)
    }
    ClickableText(
        text = annotated,
        style = MaterialTheme.typography.body2,
        onClick = { offset ->
            if (offset >= second) onTermsClick() else if (offset >= first) onSehaClick()
        }
    )
}
