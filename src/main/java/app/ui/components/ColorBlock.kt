package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A block filled with [color], as large as [modifier] makes it (the gap above a graph bar). */
@Composable
fun ColorBlock(modifier: Modifier = Modifier, color: Color) {
    Box(modifier.background(color))
}
