/*
 * Draws the header row of the challenge history screen: a title from string resources on the left
 * and a tappable arrow icon at the far end that reports taps through the onBack callback.
 */
@file:JvmName("ChallengeHistoryScreen")

package app.challenge.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ae.torvevik.pura.R
import theme.LocalExtendedColors

@Composable
fun HistoryContent(
    onBack: () -> Unit = {}
) {
    // Header
    Row(
        modifier = Modifier.fillMaxSize()
    ) {
        // Weight 1f lets the title take all the width the icon leaves, so the icon sits at the
        // row's end.
        Text(
            text = stringResource(R.string.pura_challenge_history),
            style = MaterialTheme.typography.h6,
            modifier = Modifier.weight(1f)
        )

        // Only the icon is clickable, and with the default onBack a tap does nothing.
        Icon(
            painter = painterResource(R.drawable.vcp_ic_right_arrow),
            contentDescription = "Back Icon",
            tint = LocalExtendedColors.current.textColor,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .clickable(onClick = onBack)
        )
    }
}
