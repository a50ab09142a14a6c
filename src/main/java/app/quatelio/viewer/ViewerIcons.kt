/*
 * Holds two composable icon slots for the PDF viewer, download and delete. Each is drawn by
 * ColumnText, with the theme's primary color as the tint and the same color at 20% alpha as the
 * background.
 */
package app.quatelio.viewer

import ae.torvevik.pura.R
import androidx.compose.runtime.Composable
import app.common.ColumnText
import app.ui.theme.AppTheme

object ViewerIcons {
    @JvmField
    val downloadIcon: @Composable ()->Unit = {
        ColumnText(backgroundColor = AppTheme.colors.primary.copy(alpha = 0.2f), iconRes = R.drawable.vcp_ic_download, tint = AppTheme.colors.primary, iconSize = 24)
    }

    @JvmField
    val deleteIcon: @Composable ()->Unit = {
        ColumnText(backgroundColor = AppTheme.colors.primary.copy(alpha = 0.2f), iconRes = R.drawable.coreui_ic_delete, tint = AppTheme.colors.primary, iconSize = 24)
    }
}
