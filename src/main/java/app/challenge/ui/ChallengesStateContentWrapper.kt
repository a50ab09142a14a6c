/*
 * Forwards all arguments to ChallengesStateContent unchanged. Its only addition is a default no-op
 * click handler, so callers may omit onChallengeClick.
 */
package app.challenge.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.challenge.OnGoingChallenge
import app.challenge.ChallengeWithGraph
import app.persistent.PersistentList
import state.LoadState

@Composable
fun ChallengesStateContentWrapper(
    modifier: Modifier = Modifier,
    challengesState: LoadState<PersistentList<ChallengeWithGraph>>,
    onChallengeClick: (OnGoingChallenge) -> Unit = EmptyChallengeClickHandler,
) {
    ChallengesStateContent(
        modifier = modifier,
        challengesState = challengesState,
        onChallengeClick = onChallengeClick,
    )
}
