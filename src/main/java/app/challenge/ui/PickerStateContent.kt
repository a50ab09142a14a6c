/*
 * Picks what to show for a challenge list state: the error passed through androidx.activity.l0_2.n
 * and shown as ErrorText centred in a Box, the result of k5_2.b centred while loading, or the list
 * of challenges on success. Any other state draws nothing.
 */
package app.challenge.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import challenge.Challenge
import challenge.ChallengeListItem
import components.ErrorText
import id.k5_2
import kotlinx.collections.immutable.ImmutableList
import state.UiState

@Composable
fun PickerStateContent(
    state: UiState<ImmutableList<ChallengeListItem>>,
    onChallengeSelect: (Challenge) -> Unit,
) {
    when (state) {
        is UiState.Error -> {
            Box {
                ErrorText(
                    text = androidx.activity.l0_2.n(state.error),
                    modifier = Modifier.align(Alignment.Center),
                )
            }
        }

        UiState.Loading ->
            Box {
                k5_2.b(
                    modifier = Modifier.align(Alignment.Center),
                )
            }

        is UiState.Success -> {
            // Success draws the list with 12 dp padding and passes the selection callback through
            // unchanged, so a click reports the chosen Challenge.
            ChallengesListCall(
                modifier = Modifier.padding(12.dp),
                challenges = state.data,
                onChallengeClicked = onChallengeSelect,
            )
        }

        else -> {}
    }
}
