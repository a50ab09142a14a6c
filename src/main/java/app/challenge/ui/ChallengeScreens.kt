/*
 * Renders the ongoing-challenge section. ChallengesScreen wraps a load state of challenges in a
 * SectionCard and hands it to ChallengesStateContent, together with the click callback.
 * ChallengePager shows either an empty placeholder or a horizontal pager of ChallengeItem cards,
 * passing the tapped challenge back to its caller. ChallengeItem lays out the text details, a
 * round type icon, a remaining-time label and a progress bar coloured by challenge type.
 */
package app.challenge.ui

import ae.torvevik.pura.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.challenge.OnGoingChallenge
import app.challenge.displayName
import app.challenge.iconRes
import app.challenge.progressColor
import state.LoadState
import app.ui.components.LinearProgressBar
import app.ui.components.SectionCard
import app.ui.modifier.clickableNoRipple
import app.ui.theme.LocalAppColors
import kotlinx.collections.immutable.PersistentList
import pager.HorizontalViewPager
import pager.rememberPagerState

@Composable
fun ChallengesScreen(
    modifier: Modifier = Modifier,
    challengesState: LoadState<app.persistent.PersistentList<app.challenge.ChallengeWithGraph>>,
    onChallengeClick: (OnGoingChallenge) -> Unit = {},
) {
    // The card's action click is given a no-op lambda, so tapping the card action has no effect
    // here.
    SectionCard(
        modifier = modifier,
        onActionClick = {},
    ) {
        ChallengesStateContent(
            challengesState = challengesState,
            onChallengeClick = onChallengeClick,
        )
    }
}

@Composable
fun ChallengePager(
    modifier: Modifier = Modifier,
    challenges: PersistentList<OnGoingChallenge>,
    onItemClick: (OnGoingChallenge) -> Unit = {},
) {
    // The count is read once per composition, and the lambda passed to the pager state returns
    // that captured value.
    val pageCount = challenges.size
    // The pager state is created before the empty check, so this call runs on both branches of the
    // following if.
    val pagerState = rememberPagerState(pageCount = { pageCount })
    if (challenges.isEmpty()) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center,
        ) {
            EmptyChallenges()
        }
    } else {
        // Each page index runs from 0 to pageCount minus one, so it indexes challenges directly
        // for both the click and the displayed item.
        HorizontalViewPager(
            modifier = modifier,
            state = pagerState,
        ) { page ->
            ChallengeItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableNoRipple { onItemClick(challenges[page]) },
                challenge = challenges[page],
            )
        }
    }
}

@Composable
fun ChallengeItem(
    modifier: Modifier = Modifier,
    challenge: OnGoingChallenge,
) {
    // When daysLeft equals totalDays (for example 7 of 7), the label shows remaining hours instead
    // of days. The plural form is picked by remainingHours, which is also the format argument.
    // Otherwise, for example 3 of 7, both numbers are formatted into the day string.
    val remainingLabel = if (challenge.daysLeft == challenge.totalDays) {
        pluralStringResource(
            R.plurals.pura_remaining_hours,
            challenge.remainingHours,
            challenge.remainingHours,
        )
    } else {
        stringResource(
            id = R.string.pura_remaining_challenge_days,
            challenge.daysLeft,
            challenge.totalDays,
        )
    }
    Column(
        modifier = modifier,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f makes the text column take all width left after the 12dp spacer and the
            // icon column, so long titles wrap instead of pushing the icon off-screen.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = challenge.title,
                    fontSize = 16.sp,
                    style = MaterialTheme.typography.titleMedium,
                )
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = challenge.description,
                    lineHeight = 18.sp,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = challenge.challengeType.displayName(),
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(modifier = Modifier.height(4.dp))
                // Shows the preformatted achieved and target values, joined by " | ".
                Text(
                    text = "${challenge.achievedFormatted} | ${challenge.targetFormatted}",
                    fontSize = 16.sp,
                    lineHeight = 24.sp,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // An 82dp circle with 12dp padding on the icon leaves the icon a 58dp square
                // inside the background.
                Box(
                    modifier = Modifier
                        .size(82.dp)
                        .background(color = LocalAppColors.current.iconBackground, shape = CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    // The content description is the same fixed text for every challenge type.
                    Icon(
                        painter = painterResource(id = challenge.challengeType.iconRes()),
                        contentDescription = "Challenge Item",
                        modifier = Modifier
                            .padding(12.dp)
                            .fillMaxSize(),
                    )
                }
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = remainingLabel,
                    lineHeight = 18.sp,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
        // The progress bar sits under both columns, spanning the item's full width.
        Spacer(modifier = Modifier.height(12.dp))
        LinearProgressBar(
            modifier = Modifier,
            progress = challenge.progress,
            color = challenge.challengeType.progressColor(),
        )
    }
}
