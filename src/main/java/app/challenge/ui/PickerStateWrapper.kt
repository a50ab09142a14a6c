package app.challenge.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import challenge.Challenge
import challenge.ChallengeListItem
import state.UiState

/**
 * Delegates to ChallengesScreen, and passes onChallengeSelect on as its onChallengeSelected
 * parameter.
 */
@Composable
fun PickerStateWrapper(
    modifier: Modifier = Modifier,
    challengesState: UiState<u00.a_2<ChallengeListItem>>,
    onChallengeSelect: (Challenge) -> Unit,
) {
    ChallengesScreen(
        modifier = modifier,
        challengesState = challengesState,
        onChallengeSelected = onChallengeSelect,
    )
}
