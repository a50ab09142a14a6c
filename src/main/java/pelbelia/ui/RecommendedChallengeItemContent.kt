package pelbelia.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.challenge.RecommendedChallenge
import app.challenge.ui3.ChallengeItem
import kotlinx.collections.immutable.PersistentList

@Composable
fun LazyItemScope.RecommendedChallengeItemContent(
    items: PersistentList<RecommendedChallenge>, onDetailsOpen: (RecommendedChallenge) -> Unit, onDetailsClose: (RecommendedChallenge) -> Unit, index: Int) {
    // index must be within items; both callbacks receive the challenge read at this index when
    // composed.
    items[index].let { challenge ->
        ChallengeItem(
            challenge = challenge,
            onOpen = { onDetailsOpen(challenge) },
            onClose = { onDetailsClose(challenge) }
        )
    }
}
