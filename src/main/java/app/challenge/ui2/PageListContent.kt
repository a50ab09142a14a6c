/*
 * Renders one page of challenge details from a load state, with one view per state: an
 * empty-challenges message, a detail card, an error text or a centred loading indicator. The class
 * itself is a composable lambda, so an instance can be passed wherever a @Composable () -> Unit is
 * expected.
 */
package app.challenge.ui2

import androidx.activity.n
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.challenge.ui.EmptyChallenges
import app.common.StyledText
import app.persistent.PersistentList
import challenge.ChallengeDetail
import id.LoadingIndicator
import state.LoadState

class PageListContent(private val state: LoadState<PersistentList<ChallengeDetail>>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val alignMid = Alignment.Center

        when (state) {
            is LoadState.Success -> {
                // An empty successful load is its own case, separate from Failure, and shows
                // EmptyChallenges in place of a card.
                if (state.data.isEmpty()) {
                    Box(
                        modifier = Modifier.padding(10.dp),
                        contentAlignment = alignMid
                    ) {
                        EmptyChallenges()
                    }
                } else {
                    // Only the first detail of a non-empty list is shown; later entries are not
                    // rendered here.
                    ChallengeComposables.ChallengeDetailCard(modifier = Modifier.padding(10.dp), data = state.data.first())
                }
            }

            is LoadState.Failure -> Box {
                StyledText(
                    modifier = Modifier.align(alignMid),
                    text = n(state.exception),
                )
            }

            LoadState.Loading -> Box { LoadingIndicator(modifier = Modifier.align(alignMid)) }
        }
    }
}
