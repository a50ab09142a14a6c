/*
 * Renders a challenge's leaderboard with Compose. RankItem is the shared card for one ranked user.
 * RankingList pages through a list of those cards, and LeaderboardSection lays out a podium of the
 * top three above the viewer's own rank and progress. ChallengeDetails wraps ChallengeStateContent
 * in a SurfaceContainer and passes the load state and action callback through unchanged.
 */
package app.challenge.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ae.torvevik.pura.R
import app.challenge.ui.EmptyChallenges
import app.flow.FlowHelper
import app.mapping.AppMappers
import app.persistent.PersistentList
import app.ui.category.GoalProgressLabel
import app.util.CommonUtils
import challenge.ChallengeDetail
import challenge.UserRank
import coil.compose.AsyncImage
import com.onesignal.o0_2
import app.ui.widgets.SurfaceContainer
import id.AppColorSchemeLocal
import id.AppShapesLocal
import id.AppTypographyLocal
import pager.HorizontalViewPager
import state.LoadState
import app.ui.theme.AppTheme

@Composable
fun ChallengeDetails(
    modifier: Modifier = Modifier,
    challengeDetailState: LoadState<Challenge, ChallengeError>,
    onAction: (ChallengeInsightAction) -> Unit = {}
) {
    // The container gets an empty onClick, so tapping the surface itself does nothing; only
    // actions raised inside ChallengeStateContent reach onAction.
    SurfaceContainer(
        modifier = modifier,
        onClick = {}
    ) {
        ChallengeStateContent(
            challengeDetailState = challengeDetailState,
            onAction = onAction
        )
    }
}

@Composable
fun RankItem(
    modifier: Modifier = Modifier,
    userRank: UserRank
) {
    // One colour per rank is reused for the number badge, the trophy tint and the avatar border.
    // Rank 1 and rank 2 each get their own colour, and every other value, including 0 or a
    // negative rank, falls to the third.
    val backgroundColor = Color(
        when (userRank.rank) {
            1 -> 0xFFF3AC20 // Gold
            2 -> 0xFF7EA2AE
            else -> 0xFFBF744A
        }
    )
    // Only rank 1 is emphasised: its border gets a theme colour with factor 1f, while other ranks
    // get Color.Transparent with 0f. Together with the extra vertical padding and the 53dp avatar
    // below, this makes first place stand out in the podium.
    Surface(modifier = modifier.fillMaxWidth(), shape = AppShapesLocal.current.c, color = AppTheme.LocalExtendedColors.current.l, border = CommonUtils.createGradientStop(if (userRank.rank == 1) {
        AppColorSchemeLocal.current.g()
    } else {
        Color.Transparent}, if (userRank.rank == 1) {
        1f
    } else {
        0f
    })) {
        // Horizontal padding is 8dp for every rank, but vertical padding is 16dp for rank 1 and
        // 8dp otherwise.
        Column(modifier = Modifier.padding(8.dp, if (userRank.rank == 1) 16.dp else 8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Box(
                modifier = Modifier
                    .size(25.dp)
                    .background(
                        color = backgroundColor,
                        shape = CircleShape
                    )
                    .clip(CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = userRank.rank.toString(),
                    style = AppTypographyLocal.current.l.copy(
                        color = AppTheme.LocalExtendedColors.current.l,
                        fontSize = 12.sp
                    )
                )
            }

            // The trophy icon is tinted with the rank colour, so it matches the badge above it.
            Icon(
                painter = painterResource(R.drawable.pura_ic_trophy),
                contentDescription = "position",
                modifier = Modifier.padding(vertical = 8.dp),
                tint = backgroundColor
            )
            // The same placeholder drawable is used while loading and on error, so a failed or
            // empty imageUrl still shows a profile circle.
            AsyncImage(
                model = userRank.imageUrl,
                contentDescription = "Profile image",
                modifier = Modifier
                    .size(if (userRank.rank == 1) 53.dp else 45.dp)
                    .clip(CircleShape)
                    .border(1.dp, backgroundColor, CircleShape),
                placeholder = painterResource(R.drawable.pura_ic_profile_placeholder),
                error = painterResource(R.drawable.pura_ic_profile_placeholder),
                contentScale = ContentScale.Crop
            )
            // The display name is held to a single line and ellipsised, so long names cannot
            // stretch the card height within the podium row.
            Text(
                text = userRank.getDisplayName(),
                modifier = Modifier.padding(top = 8.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypographyLocal.current.d.copy(
                    color = AppTheme.LocalExtendedColors.current.a
                )
            )
            GoalProgressLabel(Modifier.padding(top = 8.dp), userRank.nickName, userRank.target, userRank.achieved, 18.sp)
        }
    }
}

@Composable
fun RankingList(
    modifier: Modifier = Modifier,
    items: PersistentList<UserRank>,
    onItemClick: (Int) -> Unit = {}
) {
    // The size is read once per composition, and the pageCount lambda returns that captured value.
    val size = items.size
    // The pager state is remembered before the empty check, so the remember call happens on every
    // composition whether or not the list is empty.
    val pagerState = rememberPagerState(pageCount = { size })

    // With no items, the pager is replaced by the EmptyChallenges view centred in the same
    // modifier.
    if (items.isEmpty()) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            EmptyChallenges()
        }
    } else {
        // Each page index maps directly to items[page], and the same index is passed to
        // onItemClick. For example, tapping the third page calls onItemClick(2).
        HorizontalViewPager(
            modifier = modifier,
            state = pagerState,
        ) { page ->
            RankItem(
                modifier = Modifier.clickable { onItemClick(page) },
                userRank = items[page]
            )
        }
    }
}

@Composable
fun LeaderboardSection(modifier: Modifier = Modifier, challenge: ChallengeDetail) {
    Column(
        modifier = modifier
    ) {
        Text(
            text = stringResource(R.string.pura_leaderboard),
            fontSize = 16.sp,
            style = AppTypographyLocal.current.c
        )
        Spacer(modifier = Modifier.height(4.dp))
        // The challenge title uses the same base style as the heading but is forced to normal
        // weight.
        Text(
            challenge.title,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 24.sp,
            style = AppTypographyLocal.current.c
        )
        // The subtitle text is built entirely by FlowHelper.describeChallenge from the challenge
        // object.
        Text(
            FlowHelper.describeChallenge(challenge),
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 20.sp
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Podium order: second place, first place, third place
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This spacer and the one below have height but no width, so they take no horizontal
            // room between the cards.
            Spacer(modifier = Modifier.height(4.dp))
            // Index 1 (second place) is drawn leftmost. getOrNull returns null when topRanks has
            // fewer than two entries, so the card is skipped instead of throwing. With only one
            // entry, just the first-place card is shown, and its weight lets it take the whole
            // row.
            challenge.topRanks.getOrNull(1)?.let { rank ->
                RankItem(
                    modifier = Modifier.weight(1f, fill = true),
                    userRank = rank
                )
            }
            // firstOrNull makes an empty topRanks list render an empty podium row rather than
            // crash.
            challenge.topRanks.firstOrNull()?.let { rank ->
                RankItem(
                    modifier = Modifier.weight(1f, fill = true),
                    userRank = rank
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            // Third place sits rightmost and is likewise skipped when topRanks has fewer than
            // three entries. Each card present shares the row width equally through weight 1f.
            challenge.topRanks.getOrNull(2)?.let { rank ->
                RankItem(
                    modifier = Modifier.weight(1f, fill = true),
                    userRank = rank
                )
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
        // SpaceBetween pushes the viewer's rank to the left edge and their progress to the right
        // edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column {
                Text(
                    stringResource(R.string.pura_your_rank),
                    fontSize = 16.sp,
                    lineHeight = 24.sp
                )
                Spacer(modifier = Modifier.height(2.dp))
                // The rank number is printed with %d followed by the string o0_2.K returns for
                // that same rank. String.format uses the default locale here.
                Text(
                    String.format("%d%s", challenge.userRank.rank, o0_2.K(challenge.userRank.rank)),
                    fontSize = 20.sp,
                    lineHeight = 24.sp,
                    style = AppTypographyLocal.current.c
                )
            }
            Column {
                // The label above the progress figure comes from AppMappers.goalTypeLabel, so it
                // follows the challenge's goal type.
                Text(
                    AppMappers.goalTypeLabel(challenge.goalType),
                    fontSize = 16.sp,
                    lineHeight = 24.sp
                )
                Spacer(modifier = Modifier.height(2.dp))
                // Progress and goal are joined with a bar, so a user progress of 7 against a goal
                // of 10 reads "7 | 10".
                Text(
                    "${challenge.userProgress} | ${challenge.goal}",
                    fontSize = 20.sp,
                    lineHeight = 24.sp,
                    style = AppTypographyLocal.current.c
                )
            }
        }
    }
}
