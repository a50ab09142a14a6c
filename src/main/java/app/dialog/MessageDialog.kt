/*
 * Builds a message dialog inside BottomDialog: an optional centred title, a scrollable message,
 * caller content, then up to three full-width buttons, with the outlined secondary and tertiary
 * stacked above the filled primary. Each show flag hides its button, and dismissing the dialog
 * calls onNeutral. Every default callback is a no-op object, so a caller must pass its own
 * handlers for the buttons to do anything.
 */
package app.dialog

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.buttons.FilledButton
import app.buttons.OutlinedTextButton
import hs.StringResources
import theme.AppTypographyLocal
import id.Text

@Composable
fun MessageDialog(
    message: String,
    modifier: Modifier = Modifier,
    cancelable: Boolean = true,
    showSecondary: Boolean = true,
    showTertiary: Boolean = false,
    showPrimary: Boolean = true,
    fillWidth: Boolean = true,
    title: String? = null,
    primaryText: String = StringResources.get(R.string.coreui_ok),
    secondaryText: String = StringResources.get(R.string.coreui_cancel),
    tertiaryText: String = StringResources.get(R.string.coreui_cancel),
    onPrimary: () -> Unit = DismissAction,
    onSecondary: () -> Unit = ConfirmAction,
    onTertiary: () -> Unit = CancelAction,
    onNeutral: () -> Unit = NeutralAction,
    content: @Composable() () -> Unit = {},
) {
    // Dismissal outside the buttons goes to onNeutral; whether it is allowed is passed on to
    // BottomDialog through cancelable.
    BottomDialog(
        modifier = modifier,
        cancelable = cancelable,
        fillWidth = fillWidth,
        onDismiss = onNeutral,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(
                modifier = Modifier.height(24.dp)
            )
            // The title and its 12 dp gap appear only when a title is given; an empty string is
            // not null and still renders an empty heading.
            if (title != null) {
                Text(
                    text = title,
                    textAlign = TextAlign.Center,
                    style = AppTypographyLocal.current.heading,
                )
                Spacer(
                    modifier = Modifier.height(12.dp)
                )
            }
            // An empty message skips the text entirely; the scroll container lets a long message
            // scroll within the height the dialog gives it.
            if (message.isNotEmpty()) {
                Box(
                    modifier = Modifier.verticalScroll(rememberScrollState())
                ) {
                    Text(
                        text = message,
                        textAlign = TextAlign.Center,
                        style = AppTypographyLocal.current.body,
                    )
                }
            }

            // Caller content sits between the message and the buttons, before the 24 dp gap.
            content()

            Spacer(
                modifier = Modifier.height(24.dp)
            )

            if (showSecondary) {
                OutlinedTextButton.drawOutlinedButton(
                    text = secondaryText,
                    onClick = remember(onSecondary) { ConfirmInvoker(onSecondary) },
                    modifier = Modifier.fillMaxWidth(),
                )
                Spacer(
                    modifier = Modifier.height(16.dp)
                )
            }

            if (showTertiary) {
                OutlinedTextButton.drawOutlinedButton(
                    text = tertiaryText,
                    onClick = remember(onTertiary) { CancelInvoker(onTertiary) },
                    modifier = Modifier.fillMaxWidth(),
                )

                Spacer(
                    modifier = Modifier.height(16.dp)
                )
            }

            // The filled primary button comes last, below any outlined buttons, and its click goes
            // through NeutralInvoker.
            if (showPrimary) {
                FilledButton.drawFilledButton(
                    text = primaryText,
                    onClick = remember(onPrimary) { NeutralInvoker(onPrimary) },
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            Spacer(
                modifier = Modifier.height(24.dp)
            )
        }
    }
}
