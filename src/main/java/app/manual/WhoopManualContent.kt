/*
 * Shows a four-step instruction column in the same layout as the other manual screen: icons and
 * centered texts stacked and centered across the full width, each neighbouring pair split by a
 * faded short divider. Nothing is stored or shared; resources resolve at composition and colors
 * come from appColors().primary.
 */
package app.manual

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.appColors

/**
 * Used as WhoopManualContent.render(); because render is composable, it can only be called from
 * another composable.
 */
object WhoopManualContent {
    // Four manual steps (icon + text), separated by short dividers
    @Composable
    fun render() {
        // The full-width column gives CenterHorizontally the parent's width to center the 150dp
        // dividers and the icons.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Tinting with the primary color overrides the drawable's own colors.
            Icon(
                painter = painterResource(R.drawable.pura_ic_fitbit_manual_1),
                contentDescription = "",
                tint = appColors().primary
            )
            Spacer(modifier = Modifier.height(20.dp))
            // Text is centered per line as well, so wrapped or translated steps stay visually
            // centered under the icon.
            Text(
                text = stringResource(R.string.pura_whoop_manual_1),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.copy(
                    fontSize = 20.sp,
                    color = appColors().primary
                )
            )
            // With the spacers either side of the 1dp divider, each step starts 41dp below the
            // previous text, versus 20dp between an icon and its own text.
            Spacer(modifier = Modifier.height(20.dp))
            // height(1.dp) and thickness = 1.dp keep the rule 1dp tall; at 150dp wide it stays
            // shorter than a full-width column.
            Divider(
                modifier = Modifier.width(150.dp).height(1.dp),
                color = appColors().primary.copy(alpha = 0.4f),
                thickness = 1.dp
            )
            Spacer(modifier = Modifier.height(20.dp))
            Icon(
                painter = painterResource(R.drawable.pura_ic_fitbit_manual_2),
                contentDescription = "",
                tint = appColors().primary
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(R.string.pura_whoop_manual_2),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.copy(
                    fontSize = 20.sp,
                    color = appColors().primary
                )
            )
            Spacer(modifier = Modifier.height(20.dp))
            Divider(
                modifier = Modifier.width(150.dp).height(1.dp),
                color = appColors().primary.copy(alpha = 0.4f),
                thickness = 1.dp
            )
            Spacer(modifier = Modifier.height(20.dp))
            Icon(
                painter = painterResource(R.drawable.pura_ic_fitbit_manual_3),
                contentDescription = "",
                tint = appColors().primary
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(R.string.pura_whoop_manual_3),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.copy(
                    fontSize = 20.sp,
                    color = appColors().primary
                )
            )
            Spacer(modifier = Modifier.height(20.dp))
            Divider(
                modifier = Modifier.width(150.dp).height(1.dp),
                color = appColors().primary.copy(alpha = 0.4f),
                thickness = 1.dp
            )
            Spacer(modifier = Modifier.height(20.dp))
            Icon(
                painter = painterResource(R.drawable.pura_ic_fitbit_manual_4),
                contentDescription = "",
                tint = appColors().primary
            )
            Spacer(modifier = Modifier.height(20.dp))
            // Last element of the column; no divider or spacer follows it.
            Text(
                text = stringResource(R.string.pura_fitbit_manual_4),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.copy(
                    fontSize = 20.sp,
                    color = appColors().primary
                )
            )
        }
    }
}
