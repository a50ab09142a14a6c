package modifiers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

/** A pill-shaped button area: clipped to a capsule, a tap calls [onClick] (the picker's labels). */
fun Modifier.capsuleButton(onClick: () -> Unit): Modifier = clip(CircleShape).clickable(onClick = onClick)
