/*
 * Draws one recent-activity entry: the date, then a row with a title chosen by activity type next
 * to the earned coins, then a divider. It keeps no state and builds everything from the passed
 * RecentActivity and string resources.
 */
package app.recentactivity

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ae.torvevik.pura.R
import app.wallet2.RecentActivity
import app.wallet2.ActivityType as RecentActivityType
import app.ui.theme.LocalExtendedColors

@Composable
fun RecentActivityComposable(modifier: Modifier, recentActivity: RecentActivity) {
    Column(modifier = modifier) {
        // The date string is shown exactly as the model holds it, with no formatting here.
        Text(
            text = recentActivity.date,
            fontSize = 12.sp,
            style = MaterialTheme.typography.body2
        )
        Spacer(Modifier.height(4.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // This when is used as a value, so it must cover every activity type, and a new type
            // will not compile until it gets a title.
            val title = when (recentActivity.type) {
                // Challenge entries fill the title resource's placeholder with the challenge name,
                // while fitness entries use a fixed string.
                RecentActivityType.FITCHALLENGE -> String.format(
                    stringResource(R.string.pura_recent_activity_title),
                    recentActivity.challengeName
                )

                RecentActivityType.FITNESS -> stringResource(R.string.pura_daily_calorie_burn)
            }
            // Weight 1f gives the title all the width the coin text leaves, which pushes the coins
            // to the row's end.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.body2.copy(
                    color = LocalExtendedColors.current.textPrimary
                )
            )
            // The coin format string is prefixed with a plus sign before the amount is filled in
            val coins =
                String.format(
                    "+" + stringResource(R.string.pura_earned_fit_coins),
                    recentActivity.melreTia
                )
            Text(
                text = coins,
                fontSize = 12.sp,
                style = MaterialTheme.typography.caption
            )
        }
        // The vertical padding adds 18dp above and below the line.
        Divider(
            modifier = Modifier.padding(vertical = 18.dp),
            color = MaterialTheme.colors.onSurface
        )
    }
}
