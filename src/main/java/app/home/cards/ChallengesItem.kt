/*
 * Lays out the picker's challenge option as a column: a full-width tappable card, then its
 * caption, then trailing space, with the preview taken from the state's challenge list.
 */
package app.home.cards

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.challenge.ui.EmptyChallenges
import app.domain.stats.WidgetType
import app.ui.widgets.SurfaceContainer
import app.widgets.state.WidgetsState
import id.LocalTypography
import id.Text

/**
 * The widget picker's challenges card, beside the leaderboard's: the first sample challenge's
 * title (or the empty challenges message), labelled Challenges; a tap picks [WidgetType.CHALLENGE].
 */
@Composable
fun ChallengesItem(
    data: WidgetsState,
    onSelect: (WidgetType) -> Unit
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Only the card itself takes the tap; the caption under it is not clickable.
        SurfaceContainer(modifier = Modifier.fillMaxWidth(), onClick = { onSelect(WidgetType.CHALLENGE) }) {
            // Only the first entry is previewed; an empty list gives null, so the placeholder
            // shows instead.
            val first = data.challenges.firstOrNull()
            if (first == null) EmptyChallenges(Modifier.padding(16.dp))
            else Text(text = first.onGoingChallenge.title, modifier = Modifier.padding(16.dp))
        }
        // Keeps 8dp between the card and its caption.
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(id = R.string.pura_challenges),
            style = LocalTypography.current.c,
            fontSize = 16.sp
        )
        // Leaves 24dp under the caption, so the next content in the picker starts below it.
        Spacer(modifier = Modifier.height(24.dp))
    }
}
