package components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A small tag: [content] on [color] with corners rounded by [cornerRadius]. */
@Composable
fun TagSurface(cornerRadius: Dp, color: Color, content: @Composable () -> Unit) {
    Surface(shape = RoundedCornerShape(cornerRadius), color = color, content = content)
}
