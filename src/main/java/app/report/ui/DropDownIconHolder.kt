/*
 * Holds a composable that draws the drop-down arrow drawable, tinted with the theme's extended
 * icon tint.
 */
package app.report.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import ae.torvevik.pura.R
import id.IconImage
import theme.LocalExtendedColors

object DropDownIconHolder {
    /**
     * Tint and painter are read inside the lambda, so they follow the theme where it is composed.
     */
    internal val dropDownIcon: @Composable () -> Unit = {
        val tint = LocalExtendedColors.current.iconTint
        val painter: Painter = painterResource(R.drawable.vcp_drop_down_arrow)
        IconImage(
            tint = tint,
            painter = painter,
            contentDescription = "Drop Down Icon"
        )
    }
}
