/*
 * Forwards the challenge list state and selection callback to ChallengesScreen unchanged, renaming
 * only the callback parameter to onChallengeSelected; it keeps no state and makes no decisions.
 */
package app.challenge.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import challenge.Challenge
import challenge.ChallengeListItem
import kotlinx.collections.immutable.ImmutableList
import state.UiState

@Composable
fun PickerStateWrapper(
    modifier: Modifier = Modifier,
    challengesState: UiState<ImmutableList<ChallengeListItem>>,
    onChallengeSelect: (Challenge) -> Unit,
) {
    ChallengesScreen(
        modifier = modifier,
        challengesState = challengesState,
        onChallengeSelected = onChallengeSelect,
    )
}
