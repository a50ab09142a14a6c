package app.addressdetail

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ae.torvevik.pura.R
import app.ui.theme.AppTheme

/**
 * Composable lambda that renders the Nationality dropdown trigger icon.
 *
 * Displays:
 * - A painter resource showing a downward-facing arrow for the drop-down menu.
 * - A content description ("Select Nationality") for accessibility.
 * - Tinted using the iconTint color from [app.ui.theme.AppTheme]'s extended palette.
 */
val nationalityIconContent: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.drop_down_arrow),
        contentDescription = "Select Nationality",
        tint = AppTheme.LocalExtendedColors.current.iconTint
    )
}
