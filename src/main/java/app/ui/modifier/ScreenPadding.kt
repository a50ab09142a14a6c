package app.ui.modifier

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The horizontal margin of a screen's content. */
fun Modifier.screenPadding(): Modifier = padding(horizontal = 16.dp)
