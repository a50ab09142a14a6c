/*
 * Renders a challenge list state by delegating straight to ChallengesPanel; the modifier, state
 * and selection callback pass through unchanged, so this function adds no state handling of its
 * own.
 */
package app.challenge.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import challenge.Challenge
import challenge.ChallengeListItem
import kotlinx.collections.immutable.ImmutableList
import state.UiState

@Composable
fun PickerResultWrapper(
    modifier: Modifier = Modifier,
    challengesState: UiState<ImmutableList<ChallengeListItem>>,
    onChallengeSelect: (Challenge) -> Unit,
) {
    ChallengesPanel(
        modifier = modifier,
        challengeData = challengesState,
        onChallengeSelect = onChallengeSelect,
    )
}
