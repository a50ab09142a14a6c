package app.ui.modifier

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/** Runs [onTap] on a tap, without a ripple; a tap a child takes (a graph bar) doesn't reach it. */
fun Modifier.onTap(onTap: () -> Unit): Modifier = pointerInput(onTap) { detectTapGestures(onTap = { onTap() }) }
