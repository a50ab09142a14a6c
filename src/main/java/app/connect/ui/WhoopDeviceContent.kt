/*
 * Draws the WHOOP entry of the device configuration screen. A fixed-size WHOOP icon sits beside a
 * column with the title. The column adds a small connected indicator only when WHOOP is the
 * connected device and the screen's source tab is Settings. The state is only read, never
 * modified.
 */
package app.connect.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ae.torvevik.pura.R
import app.health2.CardType
import app.ui.theme.AppTheme
import deviceconfig.DeviceConfigUIState

@Composable
fun WhoopDeviceContent(state: DeviceConfigUIState) {
    // The row spans the full width inside 40dp side padding and centers the icon and text column
    // vertically.
    Row(
        modifier = Modifier
            .padding(horizontal = 40.dp, vertical = 12.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tint uses the surrounding content color, so the icon follows the current theme
        // rather than the drawable's own colors.
        Icon(
            painter = painterResource(R.drawable.pura_ic_whoop),
            contentDescription = "whoop",
            modifier = Modifier
                .width(98.dp)
                .height(136.dp),
            tint = LocalContentColor.current
        )
        Spacer(modifier = Modifier.width(30.dp))
        // Placed after the icon and the 30dp gap, this column takes the width that is left in the
        // row.
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = stringResource(R.string.pura_whoop),
                modifier = Modifier.fillMaxWidth(),
                style = AppTheme.typography.labelLarge.copy(fontSize = 20.sp)
            )
            Spacer(modifier = Modifier.height(5.dp))
            // Both checks must pass. A connected WHOOP reached from any other tab shows only the
            // title.
            if (state.connectedDevice == CardType.WHOOP) {
                if (state.sourceNav == ChallengeTab.Settings) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Unlike the icon above, this image is not tinted and keeps the drawable's
                        // own colors at 9dp.
                        Image(
                            painter = painterResource(R.drawable.pura_ic_connected_circle),
                            contentDescription = "connected",
                            modifier = Modifier.size(9.dp)
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = stringResource(R.string.pura_connected),
                            style = AppTheme.typography.titleSmall.copy(fontSize = 12.sp),

                            )
                    }
                }
            }
        }
    }
}
