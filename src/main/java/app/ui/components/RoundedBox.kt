package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A box filled with [color] under rounded corners of [cornerRadius], holding [content]. */
@Composable
fun RoundedBox(modifier: Modifier, cornerRadius: Dp, color: Color, content: @Composable () -> Unit) {
    Box(modifier.background(color, RoundedCornerShape(cornerRadius))) { content() }
}
