/*
 * Draws one leaderboard participant as a centred column: a numbered rank badge, a trophy icon, a
 * round profile picture, the display name and an achieved-versus-target label. The tint argument
 * colours the badge, trophy and picture border, so the caller decides how a row is highlighted;
 * RankingRowWrapper passes the primary colour for the current user's rank and the secondary colour
 * otherwise. First place is drawn larger than the others.
 */
package challenge.details

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import challenge.UserRank
import app.ui.category.AchievedProgressLabel
import theme.LocalAppColors
import ae.torvevik.pura.R

@Composable
fun RankingRowContent(
    participant: UserRank,
    tint: Color
) {
    // Rank 1 gets 16dp vertical padding and every other rank 8dp, so rank 2 keeps 8dp.
    Column(
        modifier = Modifier.padding(
            horizontal = 8.dp,
            vertical = if (participant.rank == 1) 16.dp else 8.dp
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A 25dp tinted circle holding the rank number; the clip keeps the number inside the
        // circular bounds.
        Box(
            modifier = Modifier
                .size(25.dp)
                .background(tint, CircleShape)
                .clip(CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = participant.rank.toString(),
                style = MaterialTheme.typography.bodySmall.copy(
                    color = LocalAppColors.current.badgeText,
                    fontSize = 12.sp
                )
            )
        }

        // The trophy reuses the tint, so it matches the badge colour.
        Icon(
            painter = painterResource(R.drawable.pura_ic_trophy),
            contentDescription = "position",
            modifier = Modifier.padding(vertical = 8.dp),
            tint = tint
        )

        // Rank 1's picture is 53dp and the others 45dp; the border comes after the clip so the 1dp
        // ring follows the circle, and the placeholder shows both while loading and when loading
        // fails.
        AsyncImage(
            modifier = Modifier
                .size(if (participant.rank == 1) 53.dp else 45.dp)
                .clip(CircleShape)
                .border(1.dp, tint, CircleShape),
            model = participant.imageUrl,
            contentScale = ContentScale.Crop,
            error = painterResource(R.drawable.pura_ic_profile_placeholder),
            placeholder = painterResource(R.drawable.pura_ic_profile_placeholder),
            contentDescription = "Profile image"
        )

        // Long names are cut to one line with an ellipsis, so a long name cannot make the row
        // taller.
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = participant.getDisplayName(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.headlineLarge.copy(
                color = LocalAppColors.current.primaryText
            )
        )

        // The achieved and target values of the challenge type, at 18sp.
        AchievedProgressLabel(
            modifier = Modifier.padding(top = 8.dp),
            type = participant.challengeType,
            progress = participant.achieved,
            achievedFormatted = participant.achievedFormatted,
            goal = participant.target,
            goalFormatted = participant.targetFormatted,
            fontSize = 18.sp
        )
    }
}
