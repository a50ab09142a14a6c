/*
 * Connects the completed-challenge view model to the history UI. The screen collects the view
 * model's response flow as Compose state and passes each emitted LoadState to a stateless body,
 * which wraps the content in padding.
 */
package app.ui.challengehistory

import ae.torvevik.pura.ui.screen.challenge.completed.CompletedChallengeScreenViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.common.PaddedContent
import app.challenge.CompletedChallenge
import app.persistent.PersistentList
import state.LoadState

@Composable
internal fun ChallengeHistoryScreen(
    viewModel: CompletedChallengeScreenViewModel,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = { },
    onItemClick: (CompletedChallenge) -> Unit = { },
) {
    // Delegated collection recomposes the screen whenever response emits a new load state.
    val state by viewModel.response.collectAsState()

    HistoryScreenBody(
        modifier = modifier,
        state = state,
        onBackClick = onBackClick,
        onItemClick = { onItemClick(it) },
    )
}

/**
 * Takes state instead of the view model, so it can be rendered with any fixed LoadState.
 */
@Composable
internal fun HistoryScreenBody(
    modifier: Modifier = Modifier,
    state: LoadState<PersistentList<CompletedChallenge>>,
    onBackClick: () -> Unit = { },
    onItemClick: (CompletedChallenge) -> Unit = { },
) = PaddedContent(modifier) {
    HistoryScreenContent(
        state = state,
        onBackClick = onBackClick,
        onItemClick = onItemClick,
    )
}
