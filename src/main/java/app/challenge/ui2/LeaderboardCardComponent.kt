package app.challenge.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.persistent.PersistentList
import challenge.ChallengeDetail
import state.LoadState

/**
 * The leaderboard card of the widget picker (called as LeaderboardComponents): the first
 * challenge's title and the user's rank in it; a tap hands on that challenge.
 */
@Composable
fun LeaderboardComponents(leaderBoardState: LoadState<PersistentList<ChallengeDetail>>, onSelect: (ChallengeDetail) -> Unit) {
    val first = (leaderBoardState as? LoadState.Success<PersistentList<ChallengeDetail>>)?.data?.firstOrNull()
    Card(modifier = Modifier.fillMaxWidth().clickable(enabled = first != null) { first?.let(onSelect) }) {
        Text(text = first?.let { "#${it.currentUserRank.rank} ${it.title}" } ?: "", modifier = Modifier.padding(16.dp))
    }
}
