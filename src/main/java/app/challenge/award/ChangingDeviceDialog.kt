/*
 * Builds a confirmation dialog shown when changing device. It shows three lines of text and two
 * buttons inside a full-width, centred column, followed by a trailing z_2.e call. Each button
 * wraps its own callback together with onDismiss, so pressing either one runs that action first
 * and then onDismiss. The three parameters default to separate no-op callback objects, so callers
 * can supply only the handlers they need. The wrapped button callbacks are remembered, so a button
 * keeps the same callback instance across recompositions until one of its inputs changes.
 */
package app.challenge.award

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.window.layout.z_2
import app.addressdetail.ComposeHelpers
import app.dialog.PuraDialog
import app.ui.theme.AppTheme
import d10.RememberSaveable
import hs.StringResources
import id.AppTypographyLocal
import app.buttons.FilledButton
import app.buttons.OutlinedTextButton

/**
 * Each callback defaults to a fresh instance of its own empty class, so omitting a handler makes
 * that action do nothing rather than fail.
 */
@Composable
fun ChangingDeviceDialog(
    modifier: Modifier = Modifier,
    onDismiss: Function0<Unit> = NoOpCallbackOne(),
    onConfirm: Function0<Unit> = NoOpCallbackTwo(),
    onPairLater: Function0<Unit> = NoOpCallbackThree()
)
{
    // The same onDismiss passed here is also chained after both button actions below.
    PuraDialog(
        modifier,
        false,
        onDismiss = onDismiss,
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title line overrides the bodyText colour with primaryText. The two lines
                // after it keep the plain bodyText style and are centred.
                Text(
                    text = ComposeHelpers.spacedText(Modifier, 24f, R.string.pura_changing_device),
                    style = AppTypographyLocal.typography.current.bodyText.copy(
                        color = AppTheme.LocalExtendedColors.current.primaryText
                    )
                )
                Text(
                    text = ComposeHelpers.spacedText(Modifier, 12f, R.string.pura_changing_device_desc),
                    textAlign = TextAlign.Center,
                    style = AppTypographyLocal.typography.current.bodyText
                )
                Text(
                    text = ComposeHelpers.spacedText(Modifier, 20f, R.string.pura_do_you_wish),
                    textAlign = TextAlign.Center,
                    style = AppTypographyLocal.typography.current.bodyText
                )
                // The ConfirmCallback is rebuilt only when onConfirm or onDismiss changes. Its
                // fixed order means the confirm work runs before onDismiss. For example, a caller
                // that sets a flag in onConfirm and hides the dialog in onDismiss sees the flag
                // set first.
                FilledButton.drawFilledButton(
                    text = StringResources.getString(R.string.pura_continue),
                    onClick = remember(onConfirm, onDismiss) {
                        ConfirmCallback(
                            firstAction = onConfirm,
                            secondAction = onDismiss
                        )
                    },
                    modifier = RememberSaveable.spacedModifier(
                        Modifier,
                        16f,
                        Modifier
                    )
                )
                // This is keyed on onPairLater and onDismiss. It has the same action-then-dismiss
                // order as the Continue button.
                OutlinedTextButton.drawOutlinedButton(
                    text = StringResources.getString(R.string.pura_pair_later),
                    onClick = remember(onPairLater, onDismiss) {
                        PairLaterCallback(
                            firstAction = onPairLater,
                            secondAction = onDismiss
                        )
                    },
                    modifier = RememberSaveable.spacedModifier(
                        Modifier,
                        16f,
                        Modifier
                    )
                )
                z_2.e(
                    Modifier,
                    24f
                )
            }
        }
    )
}
