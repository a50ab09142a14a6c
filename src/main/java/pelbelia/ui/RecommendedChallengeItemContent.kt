package pelbelia.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.challenge.RecommendedChallenge
import r5.ChallengeItem
import app.persistent.PersistentList

@Composable
fun LazyItemScope.RecommendedChallengeItemContent(
    items: PersistentList<RecommendedChallenge>, onDetailsOpen: (RecommendedChallenge) -> Unit, onDetailsClose: (RecommendedChallenge) -> Unit, index: Int) {
    // index must be within items; both callbacks receive the challenge read at this index when
    // composed. A tap on the row opens the details; its join button closes them with the pick.
    items[index].let { challenge ->
        Box(Modifier.clickable { onDetailsOpen(challenge) }) {
            ChallengeItem(
                challenge = challenge,
                onClick = { onDetailsClose(challenge) }
            )
        }
    }
}
