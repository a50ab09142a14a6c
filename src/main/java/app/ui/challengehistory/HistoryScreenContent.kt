/*
 * Renders the challenge history for one LoadState. A navigation bar with a back action sits above
 * a body chosen by the state: a centred spinner while loading, a two-column grid of challenge
 * items on success, and the exception message on failure.
 */
package app.ui.challengehistory

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.challenge.CompletedChallenge
import app.challenge.ui3.ChallengeItem
import app.common.NavBar
import app.common.StyledText
import app.persistent.PersistentList
import state.LoadState

@Composable
internal fun HistoryScreenContent(
    state: LoadState<PersistentList<CompletedChallenge>>,
    onBackClick: () -> Unit,
    onItemClick: (CompletedChallenge) -> Unit,
) {
    Column {
        NavBar(
            title = stringResource(R.string.pura_challenge_history),
            onNavBackClick = onBackClick,
        )
        // Any other LoadState subtype falls to the empty else branch, which leaves only the
        // navigation bar visible.
        when (state) {
            is LoadState.Loading -> {

                // The Box fills the remaining space so the indicator can be centred within it.
                Box(Modifier.fillMaxSize()) {
                    CircularProgressIndicator(
                        Modifier
                            .align(Alignment.Center),
                    )
                }
            }

            is LoadState.Success -> {
                val lists = state.data

                // Uses two fixed columns with 9 dp gaps, so five challenges fill three rows and
                // the last row holds one item.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    Modifier.padding(10.dp),
                    horizontalArrangement = Arrangement.spacedBy(9.dp),
                    verticalArrangement = Arrangement.spacedBy(9.dp),
                ) {
                    // Each index maps to lists[it], and every item gets the same onItemClick.
                    items(
                        count = lists.size,
                        contentType = { null },
                    ) {
                        ChallengeItem(
                            challenge = lists[it],
                            onClick = onItemClick,
                        )
                    }
                }
            }

            is LoadState.Failure -> {
                // A null exception message renders as empty text instead of failing.
                StyledText(text = state.exception.message.orEmpty())
            }

            else -> {}
        }
    }
}
