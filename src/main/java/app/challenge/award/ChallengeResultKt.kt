/*
 * Shows a dialog holding a horizontal pager with one card per next-continuous-challenge model,
 * each card summing up a finished challenge and possibly offering to join the next one.
 * NextChallengesDialog sizes the pager from the list and hands each page its model, the join
 * callback and the page index. ChallengeCompletedContent only reads the model's fields. A join
 * click reports the challenge id and page index back through onJoinClick, so the caller decides
 * what joining does.
 */
package app.challenge.award

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ae.torvevik.pura.R
import app.buttons.FilledButton
import com.onesignal.o0_2
import app.dialog.PuraDialog
import kotlinx.collections.immutable.ImmutableList
import app.model3.NextContinuousChallengeModel
import challenge.ChallengeType
import pager.HorizontalViewPager
import app.ui.theme.AppTheme

/**
 * onDismiss defaults to an empty lambda, so callers that omit it get no reaction to dismissal from
 * this code.
 */
@Composable
fun NextChallengesDialog(
    nextContinuousChallengeList: ImmutableList<NextContinuousChallengeModel>,
    onDismiss: () -> Unit = {},
    onJoinClick: (String , Int) -> Unit
) {
    // An empty list gives a page count of zero, and any page index passed below is used directly
    // to index the list, so it must stay under this count.
    val pageCount = nextContinuousChallengeList.size
    val pagerState = rememberPagerState(pageCount = { pageCount })
    PuraDialog(onDismiss = onDismiss) {
        HorizontalViewPager(state = pagerState) { index ->
            ChallengeCompletedContent(nextContinuousChallengeList[index], onJoinClick, index)
        }
    }
}

/**
 * The index is not used for layout; it is only forwarded with the join click so the caller knows
 * which page was joined.
 */
@Composable
fun ChallengeCompletedContent(
    challengeData: NextContinuousChallengeModel,
    onJoinClick: (String , Int) -> Unit,
    index: Int
) {
    // Picks the label for the target column: steps and calories get their own strings, while SLEEP
    // and every other type share the sleep label.
    val challengeType = when (challengeData.challengeType) {
        ChallengeType.STEPS -> stringResource(R.string.pura_avg_steps)
        ChallengeType.CALORIES -> stringResource(R.string.pura_avg_calories)
        ChallengeType.SLEEP -> stringResource(R.string.pura_avg_sleep)
        else -> stringResource(R.string.pura_avg_sleep)
    }
    Column {

        // The localized prefix and the challenge title are joined with a single space.
        Text(
            text = stringResource(R.string.pura_congratulations_on_completing) + " " + challengeData.title,
            style = AppTheme.typography.titleMedium.copy(fontSize = 18.sp)
        )

        Spacer(modifier = Modifier.height(24.dp))

        Image(
            painter = painterResource(R.drawable.pura_ic_complete_challenge_award),
            contentDescription = "",
            modifier = Modifier
                .size(71.dp)
                .align(Alignment.CenterHorizontally)
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(text = challengeData.message, style = AppTheme.typography.bodyMedium)

        Spacer(modifier = Modifier.height(10.dp))

        // The three stat columns each have weight 1f, so they split the width left after the two
        // 1dp dividers into equal parts.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Only this first column pads on its end, since it has no neighbour on its left.
            Column(
                Modifier
                    .weight(1f)
                    .padding(end = 8.dp)
            ) {
                Text(text = challengeType, style = AppTheme.typography.labelMedium)
                Spacer(modifier = Modifier.height(5.dp))
                // The target is shown through a string template, so its own toString decides the
                // text.
                Text(
                    text = "${challengeData.target}",
                    style = AppTheme.typography.bodyMedium.copy(color = AppTheme.colors.accent)
                )
            }

            // Vertical divider between the stat columns
            Spacer(
                modifier = Modifier
                    .width(1.dp)
                    .align(Alignment.Top)
                    .height(32.dp)
                    .background(AppTheme.colors.divider)
            )

            Column(
                Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp)
            ) {
                Text(text = stringResource(R.string.pura_fit_coins_earned), style = AppTheme.typography.labelMedium)
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = "${challengeData.melreTiaEarned}",
                    style = AppTheme.typography.bodyMedium.copy(color = AppTheme.colors.accent)
                )
            }

            // This second divider is also fixed at 32dp and top-aligned, whatever height the
            // columns around it have.
            Spacer(
                modifier = Modifier
                    .width(1.dp)
                    .align(Alignment.Top)
                    .height(32.dp)
                    .background(AppTheme.colors.divider)
            )

            Column(
                Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp)
            ) {
                // For a rank of "3", the text is "3" followed by what K returns for 3. A
                // non-numeric rank such as "-" makes toIntOrNull return null, so an empty string
                // is appended and the raw rank shows alone.
                Text(text = stringResource(R.string.pura_your_rank), style = AppTheme.typography.labelMedium)
                Spacer(modifier = Modifier.height(5.dp))
                // A numeric rank gets its ordinal suffix appended
                Text(
                    text = "${challengeData.rank}" + "${challengeData.rank.toIntOrNull()?.let { o0_2.K(it) } ?: ""}",
                    style = AppTheme.typography.bodyMedium.copy(color = AppTheme.colors.accent)
                )
            }
        }

        Spacer(modifier = Modifier.height(20.dp))

        // When joining is not allowed, the card ends after the 20dp spacer with no button.
        if (challengeData.canJoinNextChallenge) {
            // The button spans the full card width and sends the model's challengeId together with
            // the page index.
            FilledButton(
                text = stringResource(R.string.pura_join_next_challenge),
                onClick = {
                    onJoinClick(challengeData.challengeId, index)
                },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
