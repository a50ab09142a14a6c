/*
 * Shows a loading card in a Compose Dialog. Show sets up the dialog. LoadingOverlayContent centers
 * a DialogCard in a fixed box. SurfaceContent fills that card with the message, a spinner and an
 * optional close button. The onDismiss callback serves both as the dialog's dismiss request and as
 * the action of that close button.
 */
@file:JvmName("LoadingOverlay")

package app.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import ae.torvevik.pura.R
import cards.DialogCard

/**
 * With every default, the overlay shows the loading string resource, has no close button and
 * ignores back presses and outside taps.
 */
@Composable
fun Show(
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.coreui_loading),
    showAction: Boolean = false,
    cancelable: Boolean = false,
    onDismiss: () -> Unit = {}
) {
    // The overlay can only be dismissed by the user when it is cancelable
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = cancelable,
            dismissOnClickOutside = cancelable,
            usePlatformDefaultWidth = false
        )
    ) {
        // Because usePlatformDefaultWidth is false, the dialog takes the width of this content
        // rather than the platform's default dialog width.
        LoadingOverlayContent(modifier, text, showAction, onDismiss)
    }
}

@Composable
private fun LoadingOverlayContent(
    modifier: Modifier,
    text: String,
    showAction: Boolean,
    onAction: () -> Unit
) {
    // The box is always 200 dp. The caller's modifier is applied to the card inside it, after
    // fillMaxWidth and then 16 dp of padding.
    Box(modifier = Modifier.size(200.dp)) {
        DialogCard(
            modifier = modifier
                .fillMaxWidth()
                .padding(16.dp)
                .align(Alignment.Center)
        ) {
            SurfaceContent(text, showAction, onAction)
        }
    }
}
