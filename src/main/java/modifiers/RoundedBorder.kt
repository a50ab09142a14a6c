package modifiers

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A [width] border in [color] with rounded corners around a field, its content inset from it. */
fun Modifier.roundedBorder(width: Dp, color: Color): Modifier =
    border(width, color, RoundedCornerShape(8.dp)).padding(horizontal = 12.dp)
