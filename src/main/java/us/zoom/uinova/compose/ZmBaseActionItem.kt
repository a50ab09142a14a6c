/*
 * Immutable description of one tappable action: its label, optional text color, icon, the click
 * callback, and whether tapping should also close the container.
 */
package us.zoom.uinova.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import he.v_2

data class ZmBaseActionItem(
    val text: String = "",
    val textColor: v_2? = null,
    val icon: Painter = ColorPainter(Color(v_2.g.toULong())),
    val closeOnClick: Boolean = true,
    val onClick: () -> Unit = {},
)
