/*
 * Draws a back icon, vertically centred in a full-width area 56 dp tall, that runs onClick when
 * tapped; with the default NoOpAction a tap does nothing.
 */
package app.common

import ae.torvevik.pura.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalExtendedColors

@Composable
fun BackButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = NoOpAction,
    icon: Painter = painterResource(R.drawable.coreui_ic_back),
) {
    Column(
        modifier = modifier.fillMaxWidth().height(56.dp),
        verticalArrangement = Arrangement.Center
    ) {
        // Only the icon carries the click handler, not the whole 56 dp column, so the touch target
        // is the icon's own size; its tint comes from LocalExtendedColors.
        Icon(
            painter = icon,
            contentDescription = stringResource(R.string.coreui_back_icon),
            tint = LocalExtendedColors.current.icon,
            modifier = Modifier.clickable(onClick = onClick)
        )
    }
}
