/*
 * Shows a centered spinner while loading and centered error text on failure. On success it shows a
 * padded OnGoingChallengeList built from each item's OnGoingChallenge, with the graph data
 * dropped.
 */
package app.challenge.ui

import androidx.activity.l0_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.challenge.OnGoingChallenge
import app.challenge.ChallengeWithGraph
import app.persistent.PersistentList
import app.persistent.toPersistentList
import state.LoadState
import app.ui.widgets.ErrorText

@Composable
fun ChallengesStateContent(
    modifier: Modifier = Modifier,
    challengesState: LoadState<PersistentList<ChallengeWithGraph>>,
    onChallengeClick: (OnGoingChallenge) -> Unit,
) {
    when (challengesState) {
        LoadState.Loading -> {
            Box(modifier) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }

        is LoadState.Failure -> {
            Box(modifier) {
                ErrorText(
                    modifier = Modifier.align(Alignment.Center),
                    text = l0_2.n(challengesState.error),
                )
            }
        }
        is LoadState.Success -> {

            // Mapping keeps the list order, and the result is converted back to a PersistentList
            // because OnGoingChallengeList takes that type.
            val challenges = challengesState.data.map { it.onGoingChallenge }
            OnGoingChallengeList(
                modifier = modifier.padding(12.dp),
                challenges = challenges.toPersistentList(),
                onChallengeClick = onChallengeClick,
            )

        }
        else -> {}
    }
}
