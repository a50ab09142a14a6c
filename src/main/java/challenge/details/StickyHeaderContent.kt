/*
 * Draws the leaderboard's column header: a rank sign, a nickname label and a value label with an
 * info icon. It is a LazyItemScope extension so ChallengeListBuilder can place it in stickyHeader.
 * showAlias chooses which of the two label texts appears, while the info icon hands both texts to
 * onMoreInfo.
 */
package challenge.details

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ae.torvevik.pura.R
import app.common.noRippleClickable

@Composable
fun LazyItemScope.StickyHeaderContent(
    showAlias: Boolean,
    primaryText: String,
    secondaryText: String,
    onMoreInfo: (String, String) -> Unit,
    context: Context,
    title: String
) {
    // The opaque background keeps rows scrolling underneath from showing through the pinned
    // header.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.padding(start = 10.dp),
            text = "#",
            style = MaterialTheme.typography.titleSmall
        )

        // weight(1f) gives this block all the width left after the rank sign, starting 60dp in.
        Row(
            modifier = Modifier
                .padding(start = 60.dp)
                .weight(1f)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The nickname label's weight pushes the value label and icon to the right end.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.pura_nick_name),
                style = MaterialTheme.typography.titleSmall
            )

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With showAlias false the label shows secondaryText.
                Text(
                    text = if (showAlias) primaryText else secondaryText,
                    style = MaterialTheme.typography.titleSmall
                )

                // Tapping the 15dp icon passes both texts to onMoreInfo, whichever one the label
                // shows.
                Icon(
                    painter = painterResource(R.drawable.coreui_ic_info_1),
                    contentDescription = "More Information",
                    modifier = Modifier
                        .padding(start = 6.dp)
                        .size(15.dp)
                        .noRippleClickable {
                            onMoreInfo(primaryText, secondaryText)
                        }
                )
            }
        }
    }
}
