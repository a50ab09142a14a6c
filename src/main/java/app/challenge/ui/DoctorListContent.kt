/*
 * Turns a load state for a list of challenges into Compose UI: an empty placeholder, a single
 * challenge card, a centered progress indicator or a centered error text. The state and the
 * selection callback are fixed when the object is built. Calling the instance like a function
 * inside a composition draws the branch that matches that state, so a new state needs a new
 * instance.
 */
package app.challenge.ui

import androidx.activity.l0_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.challenge.ChallengeWithGraph
import app.challenge.OnGoingChallenge
import app.common.StyledText
import app.persistent.PersistentList
import id.ProgressIndicator
import state.LoadState

class DoctorListContent(
    private val uiState: LoadState<PersistentList<ChallengeWithGraph>>,
    private val onItemSelected: (OnGoingChallenge) -> Unit
) {
    @Composable
    operator fun invoke() {
        // A state that is not Success, Loading or Failure reaches the else branch and draws
        // nothing.
        when (uiState) {
            is LoadState.Success -> {
                // An empty success list shows the placeholder rather than a card, so first() below
                // is only reached on a non-empty list.
                if (uiState.data.isEmpty()) {
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier.padding(10.dp)
                    ) {
                        EmptyChallenges()
                    }
                } else {
                    // Only the first element's ongoing challenge is shown; a list of three
                    // challenges still draws one card.
                    ChallengeCard(

                        modifier = Modifier.padding(10.dp),
                        challenge = uiState.data.first().onGoingChallenge,
                        onClick = onItemSelected
                    )

                }
            }

            is LoadState.Loading -> {
                // The box is aligned TopStart, but the child's own align modifier places the
                // indicator in the center of the box.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                ) {
                    ProgressIndicator(
                        modifier = Modifier.align(
                            Alignment
                                .Center
                        )
                    )
                }
            }

            is LoadState.Failure -> {
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                ) {
                    // The exception is turned into display text by l0_2.n before it is shown.
                    StyledText(
                        text = l0_2.n(uiState.exception),
                        modifier = Modifier.align(
                            Alignment
                                .Center
                        )
                    )
                }
            }

            else -> Unit
        }
    }
}
