package modifiers

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Makes the whole area clickable: a tap anywhere on it calls [onClick]. */
fun Modifier.clickableArea(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
