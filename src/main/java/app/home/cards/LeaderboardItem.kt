/*
 * Renders the leaderboard widget preview: the challenge detail screen, fed the state's
 * leaderboards as already-loaded data, then a caption and spacing. Tapping a page hands
 * WidgetType.LEADERBOARD to onSelect through LeaderboardClickHandler.
 */
package app.home.cards

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.challenge.ui2.ChallengeComposables
import state.LoadState as DataState
import app.domain.stats.WidgetType
import app.widgets.state.WidgetsState
import id.LocalTypography
import id.Text

@Composable
fun LeaderboardItem(
    data: WidgetsState,
    onSelect: (WidgetType) -> Unit
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Wrapping the leaderboards in DataState.Success means no loading or error state is shown.
        // remember, keyed on onSelect, keeps one handler instance across recompositions until the
        // callback changes.
        ChallengeComposables.ChallengeDetailScreen(
            DataState.Success(data.leaderboards),
            onPageClick = remember(onSelect) { LeaderboardClickHandler(onSelect) }
        )

        Spacer(modifier = Modifier.Companion.height(8.dp))

        Text(
            text = stringResource(id = R.string.pura_leaderboard),
            style = LocalTypography.current.c,
            fontSize = 16.sp
        )

        Spacer(modifier = Modifier.Companion.height(24.dp))
    }
}
