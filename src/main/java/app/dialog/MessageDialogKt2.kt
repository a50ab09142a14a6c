/*
 * Shows a message in a bottom sheet dialog with a fixed icon, an optional title, the message in a
 * scrollable box, and one or two full-width buttons chosen by buttonVariant. cancelable,
 * dismissible and onDismiss go straight to BottomDialog, and each button's handler pairs its own
 * action with onDismiss. With the defaults, only the outlined secondary button appears, labelled
 * with the close string.
 */
package app.dialog

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.buttons.FilledButton
import app.buttons.OutlinedTextButton
import app.common.PainterIcon
import app.util3.AppColorSchemeLocal
import id.AppText
import app.util3.AppTypographyLocal
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import theme.LocalAppColors

/**
 * The default textStyle is the body typography with the scheme's text colour at 16sp. Passing any
 * style replaces all of it, including the colour.
 */
@Composable
fun showMessageDialog(message: String, modifier: Modifier = Modifier, cancelable: Boolean = true, dismissible: Boolean = true, onDismiss: () -> Unit = EmptyDismissAction, onPrimary: () -> Unit = EmptyConfirmAction, onSecondary: () -> Unit = EmptyCancelAction, title: String? = null, primaryButtonText: String = stringResource(R.string.coreui_procced), secondaryButtonText: String = stringResource(R.string.coreui_close), buttonVariant: ButtonVariant = ButtonVariant.NEGATIVE, textStyle: TextStyle = AppTypographyLocal.current.body.copy(color = AppColorSchemeLocal.current.textColor, fontSize = 16.sp)) {
    BottomDialog(modifier = modifier, cancelable = cancelable, dismissible = dismissible, onDismiss = onDismiss, content = {
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(modifier = Modifier.height(8.dp))
            // A null contentDescription leaves the icon unannounced by accessibility services.
            PainterIcon(painter = painterResource(R.drawable.coreui_ic_success), contentDescription = null, modifier = Modifier.size(48.dp))
            Spacer(modifier = Modifier.height(16.dp))
            // The title and its 12dp gap are left out together only when title is null, so an
            // empty string still adds the gap.
            if (title != null) {
                AppText(text = title, style = AppTypographyLocal.current.body.copy(fontSize = 18.sp))
                Spacer(modifier = Modifier.height(12.dp))
            }
            // A long message scrolls instead of pushing the buttons out of the dialog
            Box(modifier = Modifier.verticalScroll(rememberScrollState())) {
                // textStyle styles only the message. The title always uses the body style at 18sp.
                AppText(text = message, textAlign = TextAlign.Center, style = textStyle)
            }
            Spacer(modifier = Modifier.height(24.dp))
            // Every button runs its own action and then dismisses the dialog
            when (buttonVariant) {
                ButtonVariant.POSITIVE -> {
                    // Because remember is keyed on both lambdas, the click handler stays the same
                    // across recompositions and is rebuilt when either lambda changes, so the
                    // button never keeps a stale callback.
                    FilledButton(text = primaryButtonText, modifier = Modifier.fillMaxWidth(), onClick = remember(onPrimary, onDismiss) { CombinedAction(onPrimary, onDismiss) })
                }
                ButtonVariant.NEGATIVE -> {
                    // The text colour comes from the accent in LocalAppColors, not from
                    // AppColorSchemeLocal, which supplies the message colour.
                    OutlinedTextButton(text = secondaryButtonText, modifier = Modifier.fillMaxWidth(), textColor = LocalAppColors.current.accent, onClick = remember(onSecondary, onDismiss) { CombinedAction(onSecondary, onDismiss) })
                }
                ButtonVariant.BOTH -> {
                    // BOTH stacks the primary button above the secondary one, with a 16dp gap
                    // between them.
                    FilledButton(text = primaryButtonText, modifier = Modifier.fillMaxWidth(), onClick = remember(onPrimary, onDismiss) { CombinedAction(onPrimary, onDismiss) })
                    Spacer(modifier = Modifier.height(16.dp))
                    OutlinedTextButton(text = secondaryButtonText, modifier = Modifier.fillMaxWidth(), textColor = LocalAppColors.current.accent, onClick = remember(onSecondary, onDismiss) { CombinedAction(onSecondary, onDismiss) })
                }
                else -> {}
            }
        }
    })
}
