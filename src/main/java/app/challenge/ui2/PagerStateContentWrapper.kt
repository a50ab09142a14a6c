package app.challenge.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.persistent.PersistentList
import challenge.ChallengeDetail
import state.LoadState

/**
 * Adapter that renders the ChallengeDetail leaderboard with captured arguments, so the
 * state-driven view fits where a no-argument composable is expected.
 */
private class PagerStateContentWrapper(
    private val modifier: Modifier,
    private val state: LoadState<PersistentList<ChallengeDetail>>,
    private val onSelect: (ChallengeDetail) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ChallengeDetail(
            modifier = modifier,
            challengeDetailState = state,
            onPageSelect = onSelect,
        )
    }
}
