/*
 * Compose UI for challenge leaderboards: a detail pager on a themed surface, a horizontal pager
 * that falls back to an empty-state view, a summary pairing the top three leaderboard entries with
 * the current user's own standing, and a single rank row with a colored position badge.
 * MyRankSummary draws each top-three row through PlayerRankItem. Both build their achieved text
 * with AppMappers.formatAchievedLabel. All data arrives as parameters, and selection is reported
 * only through the callback parameters.
 */
package app.challenge.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ae.torvevik.pura.R
import app.challenge.ui.EmptyChallenges
import app.ui.theme.AppTheme
import app.ui.widgets.SurfaceContainer
import challenge.ChallengeDetail
import challenge.UserRank
import app.persistent.PersistentList
import coil.compose.AsyncImage
import app.mapping.AppMappers
import id.IconImage
import id.Text
import id.AppTypographyLocal
import state.LoadState

/**
 * Places the detail pager on a surface using the second container color. PagerStateContent returns
 * a function, and the trailing () calls it right away, so it renders inside the surface's content
 * slot.
 */
@Composable
fun ChallengeDetail(
    modifier: Modifier = Modifier,
    challengeDetailState: LoadState<PersistentList<ChallengeDetail>>,
    onPageSelect: (ChallengeDetail) -> Unit = NoOpItemHandler,
) {
    SurfaceContainer(modifier = modifier, containerColor = AppTheme.colors.containerColor2) {
        PagerStateContent(
            state = challengeDetailState,
            onPageSelect = onPageSelect,
        )()
    }
}

/**
 * The left column lists at most the first three leaderboard entries by position. The right column
 * shows the current user's avatar, name, rank number and achieved label.
 */
@Composable
fun MyRankSummary(
    modifier: Modifier = Modifier,
    challengeDetail: ChallengeDetail,
) {

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Text(
                stringResource(R.string.pura_leaderboard),
                fontSize = 16.sp,
                style = AppTypographyLocal.current.labelStyle
            )
            Spacer(Modifier.height(4.dp))
            // Entries are read by index 0, 1 and 2 with firstOrNull and getOrNull, so a shorter
            // list skips rows instead of throwing. With two entries, two rows render and the third
            // is skipped, though every spacer is still added.
            challengeDetail.leaderboardList.firstOrNull()?.let {
                PlayerRankItem(userRank = it)
            }
            Spacer(Modifier.height(4.dp))
            challengeDetail.leaderboardList.getOrNull(1)?.let {
                PlayerRankItem(userRank = it)
            }
            Spacer(Modifier.height(4.dp))
            challengeDetail.leaderboardList.getOrNull(2)?.let {
                PlayerRankItem(userRank = it)
            }
        }
        // Weight 1 takes all leftover row width, which pushes the current-user column to the
        // trailing edge.
        Spacer(Modifier.weight(1f))
        Column {
            val currentUserRank = challengeDetail.currentUserRank
            // The same drawable is used while loading and on failure, so a missing or broken
            // imageUrl still shows an avatar.
            AsyncImage(
                model = currentUserRank.imageUrl,
                contentDescription = "Profile image",
                modifier = Modifier.size(44.dp).clip(CircleShape),
                placeholder = painterResource(R.drawable.pura_ic_profile_placeholder), // optional
                error = painterResource(R.drawable.pura_ic_profile_placeholder)        // optional
            )
            Spacer(Modifier.height(4.dp))
            Text(
                currentUserRank.getDisplayName(),
                color = AppTheme.colors.secondaryTextColor,
                textAlign = TextAlign.Center,
                style = AppTypographyLocal.current.bodyStyle
            )
            Spacer(Modifier.height(8.dp))
            Text(
                stringResource(R.string.pura_your_rank),
                style = AppTypographyLocal.current.bodyStyle
            )
            Spacer(Modifier.height(2.dp))
            // %d formats the rank as a plain integer using the default locale.
            Text(
                String.format("%d", currentUserRank.rank),
                fontSize = 16.sp,
                style = AppTypographyLocal.current.labelStyle
            )
            Spacer(Modifier.height(4.dp))
            // The achieved value is passed as an Int together with its preformatted text and the
            // challenge type. PlayerRankItem makes the same call for each leaderboard row.
            Text(
                AppMappers.formatAchievedLabel(
                    challengeDetail.challengeType,
                    challengeDetail.achieved.toInt(),
                    challengeDetail.achievedFormatted,
                ),
                style = AppTypographyLocal.current.bodyStyle
            )
        }
    }
}

@Composable
fun LeaderboardList(
    modifier: Modifier = Modifier,
    items: PersistentList<ChallengeDetail>,
    onSelect: (ChallengeDetail) -> Unit = NoOpItemListener,
) {
    // The pager state is created before the empty check, so it is remembered on every composition
    // whichever branch runs. The lambda reads items.size each time, so the page count follows the
    // current list.
    val pagerState = rememberPagerState(pageCount = { items.size }) // total number of pages (positions)

    // An empty list shows the centered empty-challenges view instead of a pager with zero pages.
    if (items.isEmpty()) {
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            EmptyChallenges()
        }
    } else {
        // Each page gets the whole list plus its index. The function returned by
        // PagerPageItemContent is called with the pager scope and the page number.
        HorizontalPager(
            state = pagerState,
            modifier = modifier
        ) { page ->
            PagerPageItemContent(
                onSelect = onSelect,
                pages = items,
            )(this, page)
        }
    }
}

@Composable
fun PlayerRankItem(
    modifier: Modifier = Modifier,
    userRank: UserRank,
) {
    // Only ranks 1 and 2 have their own colors. Any other value, such as 3 or 7, falls to the
    // third color, and that color tints both the badge and the trophy icon.
    val rank = userRank.rank
    // gold, silver and bronze for the first three places
    val color = Color(
        if (rank == 1) 0xFFF3AC20 else if (rank == 2) 0xFF7EA2AE else 0xFFBF744A
    )
    val containerShape = CircleShape
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            // The rank number is centered in a fixed 15 dp circle at 12 sp. The theme's primary
            // text color overrides the headline style's color.
            Box(
                modifier = Modifier
                    .size(15.dp)
                    .background(
                        color,
                        shape = containerShape
                    )
                    .clip(containerShape),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    rank.toString(),
                    style = AppTypographyLocal.current.headlineStyle.copy(
                        color = AppTheme.colors.primaryTextColor,
                        fontSize = 12.sp
                    )
                )
            }
            Spacer(Modifier.width(2.dp))
            IconImage(
                tint = color,
                modifier = Modifier.size(16.dp),
                painter = painterResource(R.drawable.pura_ic_trophy),
                contentDescription = "position"
            )
        }
        Spacer(Modifier.width(8.dp))
        // The name and achieved label sit to the right of the badge column.
        Column {
            Text(
                userRank.getDisplayName(),
                color = AppTheme.colors.secondaryTextColor,
                style = AppTypographyLocal.current.bodyStyle
            )
            Text(
                AppMappers.formatAchievedLabel(
                    userRank.challengeType,
                    userRank.achieved.toInt(),
                    userRank.achievedFormatted,
                ),
                style = AppTypographyLocal.current.bodyStyle
            )
        }
    }
}
