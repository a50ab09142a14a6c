/*
 * Renders ongoing challenges as a swipeable pager of cards inside a surface. ChallengesPanel
 * unwraps a LoadState and passes only a successful list on to ChallengeList. ChallengeList shows
 * EmptyChallenges for an empty list and otherwise one ChallengeCard per pager page. Each card
 * reads its text, progress and icon from the OnGoingChallenge, and its chart points from the graph
 * of the ChallengeWithGraph. The click callback is passed down from the panel and fires with the
 * tapped page's OnGoingChallenge.
 */
package app.challenge.ui

import ae.torvevik.pura.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.pager.rememberPagerState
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.challenge.ChallengeWithGraph
import app.challenge.OnGoingChallenge
import app.challenge.color
import app.challenge.displayName
import app.challenge.iconRes
import app.persistent.PersistentList
import app.ui.progress.ProgressBar
import state.LoadState
import app.ui.theme.LocalAppColors
import app.challenge.ui.EmptyChallenges
import app.ui.widgets.Graph
import app.ui.widgets.SurfaceContainer

/**
 * Loading and Failure draw nothing inside the container, so the surface stays empty until data
 * arrives; ChallengesStateContent is the variant that shows a spinner or error text for those
 * states.
 */
@Composable
fun ChallengesPanel(
    modifier: Modifier = Modifier,
    challengesState: LoadState<PersistentList<ChallengeWithGraph>>,
    onChallengeClick: (OnGoingChallenge) -> Unit = {},
) {
    // The surface's own onClick is a no-op; the taps that matter are handled per card in
    // ChallengeList.
    SurfaceContainer(
        modifier = modifier,
        onClick = {},
    ) {
        when (challengesState) {
            LoadState.Loading -> {}
            is LoadState.Failure -> {}
            is LoadState.Success -> {
                ChallengeList(
                    challenges = challengesState.data,
                    onChallengeClick = onChallengeClick,
                )
            }
        }
    }
}

/**
 * Pages map one-to-one to list positions: with three challenges the pager has pages 0, 1 and 2,
 * and page 2 shows challenges[2].
 */
@Composable
fun ChallengeList(
    modifier: Modifier = Modifier,
    challenges: PersistentList<ChallengeWithGraph>,
    onChallengeClick: (OnGoingChallenge) -> Unit = {},
) {
    val pageCount = challenges.size
    // The pager state is remembered before the empty check, so it exists even when the list is
    // empty and has zero pages; the lambda returns the count captured in this composition.
    val pagerState = rememberPagerState(pageCount = { pageCount })
    if (challenges.isEmpty()) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center,
        ) {
            EmptyChallenges()
        }
    } else {
        ChallengePager(
            modifier = modifier,
            pagerState = pagerState,
        ) { page ->
            val challenge = challenges[page]
            // The clickable modifier wraps the whole card and reports the card's OnGoingChallenge
            // rather than the ChallengeWithGraph that holds it.
            ChallengeCard(
                modifier = Modifier.clickable { onChallengeClick(challenge.onGoingChallenge) },
                challenge = challenge,
            )
        }
    }
}

/**
 * Lays out a text column and an icon column in a row, then a progress bar and a 128dp graph below;
 * the progress bar and graph share the color derived from challengeType.
 */
@Composable
fun ChallengeCard(
    modifier: Modifier = Modifier,
    challenge: ChallengeWithGraph,
) {
    // The remaining-time label is resolved before layout: daysLeft equal to totalDays, for example
    // 7 of 7, selects the hours plural with remainingHours as both quantity and argument, while 5
    // of 7 formats the days string with 5 and 7.
    val onGoingChallenge = challenge.onGoingChallenge
    // On the first day the remaining time is shown in hours
    val remainingTime = if (onGoingChallenge.daysLeft == onGoingChallenge.totalDays) {
        pluralStringResource(
            R.plurals.pura_remaining_hours,
            onGoingChallenge.remainingHours,
            onGoingChallenge.remainingHours
        )
    } else {
        stringResource(
            R.string.pura_remaining_challenge_days,
            onGoingChallenge.daysLeft,
            onGoingChallenge.totalDays
        )
    }
    Column(
        modifier = modifier
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives the text column whatever width is left after the 12dp spacer and the
            // 82dp icon column, so long text wraps or ellipsizes instead of pushing the icon out.
            Column(modifier = Modifier.weight(1f)) {
                // The title is capped at two lines and the description at three, and each ends in
                // an ellipsis when longer.
                Text(
                    text = onGoingChallenge.title,
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.displaySmall,
                )
                Spacer(Modifier.height(6.dp))

                Text(
                    text = onGoingChallenge.description,
                    lineHeight = 18.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = MaterialTheme.typography.bodyLarge,
                )

                Spacer(Modifier.height(8.dp))
                Text(
                    text = onGoingChallenge.challengeType.displayName(),
                    style = MaterialTheme.typography.bodyLarge,
                )
                Spacer(Modifier.height(4.dp))
                // Shows the achieved and target values side by side, separated by a vertical bar,
                // using their preformatted strings.
                Text(
                    text = "${onGoingChallenge.achievedFormatted} | ${onGoingChallenge.targetFormatted}",
                    fontSize = 16.sp,
                    lineHeight = 24.sp,
                    style = MaterialTheme.typography.displaySmall,
                )
            }
            Spacer(Modifier.width(12.dp))
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The icon sits on an 82dp circle filled with the app color scheme's icon
                // background, and is inset 12dp so the drawing fills the rest of the circle.
                Box(
                    modifier = Modifier
                        .size(82.dp)
                        .background(LocalAppColors.current.iconBackground, CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painter = painterResource(onGoingChallenge.challengeType.iconRes()),
                        contentDescription = "Challenge Item",
                        modifier = Modifier
                            .padding(12.dp)
                            .fillMaxSize(),
                    )
                }
                Spacer(Modifier.height(4.dp))
                Text(
                    text = remainingTime,
                    lineHeight = 18.sp,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        }
        Spacer(Modifier.height(12.dp))
        // progress is passed straight from the challenge, and any clamping or range handling is
        // left to ProgressBar.
        ProgressBar(
            modifier = Modifier,
            progress = onGoingChallenge.progress,
            color = onGoingChallenge.challengeType.color(),
        )
        Spacer(Modifier.height(12.dp))
        // Graph item clicks are ignored; results come from the OnGoingChallenge and items from the
        // graph held by ChallengeWithGraph.
        Graph(
            modifier = Modifier
                .fillMaxWidth()
                .height(128.dp),
            results = onGoingChallenge.results,
            items = challenge.graph,
            color = onGoingChallenge.challengeType.color(),
            onItemClick = {},
        )
    }
}
