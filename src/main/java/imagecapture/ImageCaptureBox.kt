package imagecapture

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView

/**
 * Shows [content] and, each time [holder]'s capture is asked for, hands the holder a bitmap of
 * what it shows (drawn from the window's view, cut to the box's bounds).
 */
@Composable
fun ImageCaptureBox(holder: ImageHolder, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    val view = LocalView.current
    Box(modifier = modifier.onGloballyPositioned { holder.bounds = it.boundsInWindow() }) {
        content()
    }
    val request = holder.requests.intValue
    LaunchedEffect(request) {
        if (request > 0) holder.take(view)
    }
}
