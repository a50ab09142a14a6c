/*
 * Renders a consent row made of a checkbox and a line of text. The checkbox keeps its checked
 * state locally and reports each change through checkListener. One fixed character range of the
 * text is styled as a link and tagged with a TC_URL annotation. A tap that lands on a character
 * covered by that annotation calls onClickTAC.
 */
package appointment.checkin

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ae.torvevik.pura.R
import app.ui.theme.AppTheme
import id.c9_2
import id.h1_2

/**
 * The isChecked parameter is read only once by remember, so later changes to the argument do not
 * move the checkbox; the caller learns the current value only through checkListener.
 */
@ExperimentalMaterial3Api
@Composable
fun TermsConsentSection(
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.vcp_i_acknowledge_and_consent_to_proceed_with_my_online_consultation),
    onClickTAC: () -> Unit,
    checkListener: (Boolean) -> Unit,
    padding: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
    isChecked:Boolean = false
) {
    // The checkbox state is remembered across recompositions and starts from the passed isChecked value.
    var isChecked by remember { mutableStateOf(isChecked) }


    val linkColor : Color = AppTheme.LocalExtendedColors.current.linkColor
    val annotatedText = buildAnnotatedString {
        append(text)

        // The offsets are fixed, so characters 18 to 24 (end exclusive) of whatever text is passed
        // get the link style, cut to the text's end when it is shorter.
        addStyle(
            style = SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline),
            start = minOf(18, text.length),
            end = minOf(25, text.length)
        )

        // The annotation uses the same offsets as the style, so the tap lookup below matches
        // exactly the underlined characters; for text of 18 characters or fewer, both ranges
        // collapse to zero length.
        addStringAnnotation(
            tag = "TC_URL",
            annotation = "https://www.google.com/",
            start = minOf(18, text.length),
            end = minOf(25, text.length)
        )
    }

    Row(verticalAlignment = Alignment.CenterVertically) {
        // Turning off minimum interactive size enforcement makes the checkbox take only its own
        // size instead of an enlarged touch target, which keeps the row compact.
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            Checkbox(
                checked = isChecked,
                onCheckedChange = {
                    isChecked = it
                    checkListener(isChecked) // propagate change here
                },
                enabled = true,
                interactionSource = remember { MutableInteractionSource() },
                colors = CheckboxDefaults.colors()
            )
        }

        // The click handler asks for TC_URL annotations with start and end both at the tapped
        // offset, so it goes on only when the tapped character lies inside the annotated range.
        ClickableText(
            text = annotatedText,
            modifier = Modifier.padding(padding),
            style = c9_2.b.current.body1.copy(color = h1_2.a_5.current.onBackground, fontSize = 16.sp),
            onClick = { offset ->
                annotatedText.getStringAnnotations("TC_URL", offset, offset)
                    .firstOrNull()?.let {
                        // The annotation's URL is only printed; whatever the terms link should do
                        // is left to onClickTAC.
                        println(it.item)
                        onClickTAC()
                    }
            }
        )
    }
}
