package app.ui.modifier

import androidx.compose.ui.Modifier

/** A tap without a ripple: [onTap] under the name the challenge cards call. */
fun Modifier.clickableNoRipple(onClick: () -> Unit): Modifier = onTap(onClick)
