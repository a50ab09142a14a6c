/*
 * Draws the confirm button with its localized label and hands clicks to the supplied callback.
 */
package appointmentconfirmation

import ae.torvevik.pura.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.buttons.FilledButton
import androidx.compose.ui.res.stringResource

@Composable
internal fun ConfirmButtonContent(onConfirm: () -> Unit) {
    // Keyed on onConfirm, so the wrapper is rebuilt only when a different callback arrives and
    // stays stable across recompositions.
    val onClick = remember(onConfirm) { InvokeCallbackAction(onConfirm) }
    FilledButton.drawFilledButton(text = stringResource(R.string.vcp_confirm_appointment), onClick = onClick, modifier = androidx.compose.foundation.layout.g_2.g(Modifier))
}
