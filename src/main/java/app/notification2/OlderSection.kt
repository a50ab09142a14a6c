/*
 * Draws the header for the older group of notifications: the localized label in 20 sp
 * accent-coloured titleSmall text, followed by a 10 dp spacer.
 */
package app.notification2

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppTheme
import app.ui.theme.LocalExtendedColors

@Composable
fun OlderSection() {
    val olderText = stringResource(R.string.pura_older)
    val typography = AppTheme.typography

    // The colour is set through copy on the style, so it overrides whatever colour titleSmall
    // carries.
    Text(
        text = olderText,
        style = typography.titleSmall.copy(
            color = LocalExtendedColors.current.accent,
            fontSize = 20.sp
        )
    )
    Spacer(
        modifier = Modifier.height(
            10.dp
        )
    )
}
