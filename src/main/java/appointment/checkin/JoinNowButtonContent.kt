/*
 * Shows a full-width primary "join now" button that calls onJoin and can be pressed only while
 * enabled is true.
 */
package appointment.checkin

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import button.PrimaryButton

@Composable
fun JoinNowButtonContent(enabled: Boolean, onJoin: () -> Unit) {
    // The caller passes the consent flag as enabled, so joining waits until the checkbox is
    // ticked.
    PrimaryButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.vcp_join_now),
        onClick = onJoin,
        enabled = enabled
    )
}
