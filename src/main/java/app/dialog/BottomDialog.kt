package app.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * A dialog whose card sits at the bottom of the screen with rounded top corners; the message
 * dialogs put their column of text and buttons in it. [cancelable] lets the back key close it,
 * [dismissible] (with [cancelable]) a tap outside; both report through [onDismiss]. With
 * [fillWidth] the card spans the screen's width instead of the platform's dialog width; with
 * [isFullScreen] it fills the screen's height too.
 */
@Composable
fun BottomDialog(
    modifier: Modifier = Modifier,
    cancelable: Boolean = true,
    dismissible: Boolean = true,
    fillWidth: Boolean = true,
    isFullScreen: Boolean = false,
    onDismiss: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = cancelable,
            dismissOnClickOutside = cancelable && dismissible,
            usePlatformDefaultWidth = !fillWidth,
        ),
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter,
        ) {
            Surface(
                modifier = if (isFullScreen) modifier.fillMaxSize() else modifier.fillMaxWidth(),
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            ) {
                Box(modifier = Modifier.padding(horizontal = 24.dp)) {
                    content()
                }
            }
        }
    }
}
