package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A 1dp line in [color] (a graph's goal marker); its width comes from [modifier]. */
@Composable
fun HorizontalLine(modifier: Modifier = Modifier, color: Color) {
    Box(modifier.height(1.dp).background(color))
}
