package challenges

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.activity.l0_2.n as errorMessage
import app.challenge.ChallengeWithGraph
import app.challenge.ui.EmptyChallenges
import app.challenge.ui3.ChallengeItem
import app.common.StyledText
import app.ui.widgets.SurfaceContainer
import kotlinx.collections.immutable.PersistentList
import state.LoadState

// The challenge widget as the home's grid calls it: the running challenges, each the first
// commit's ChallengeItem. A tap hands on the tapped challenge's place in the list; a tap elsewhere
// on the card hands on place 0, the first challenge or, with none running, none.

/** The small challenge widget. */
@Composable
fun ChallengesPanel(modifier: Modifier = Modifier, loadState: LoadState<PersistentList<ChallengeWithGraph>>, onClick: (Int) -> Unit = {}) {
    SurfaceContainer(modifier = modifier, onClick = { onClick(0) }) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = stringResource(R.string.pura_challenges), style = MaterialTheme.typography.titleMedium)
            when (loadState) {
                LoadState.Loading -> CircularProgressIndicator(modifier = Modifier.padding(top = 12.dp).size(24.dp))
                is LoadState.Failure -> StyledText(modifier = Modifier.padding(top = 12.dp), text = errorMessage(loadState.exception))
                is LoadState.Success ->
                    if (loadState.data.isEmpty()) EmptyChallenges(modifier = Modifier.padding(top = 12.dp))
                    else loadState.data.forEachIndexed { place, challenge -> ChallengeItem(challenge.onGoingChallenge) { onClick(place) } }
            }
        }
    }
}

/** The large challenge widget. */
@Composable
fun ChallengePager(modifier: Modifier = Modifier, loadState: LoadState<PersistentList<ChallengeWithGraph>>, onClick: (Int) -> Unit = {}) =
    ChallengesPanel(modifier = modifier, loadState = loadState, onClick = onClick)
