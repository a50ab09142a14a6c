package us.zoom.uinova.compose

import androidx.compose.ui.graphics.Color
import he.v_2
import ke.b_2
import ke.c_2

/**
 * Every field has a default, so ZmBaseActionItem() gives an empty item whose click does nothing.
 */
data class ZmBaseActionItem(
    val text: String = "",
    val textColor: v_2? = null,
    val icon: c_2 = b_2(Color(v_2.g.toULong())),
    val closeOnClick: Boolean = true,
    val onClick: () -> Unit = {},
)
