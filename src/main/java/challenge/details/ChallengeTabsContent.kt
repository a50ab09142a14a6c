/*
 * Lays out the first three leaderboard entries of a ChallengeDetail as a podium row inside a lazy
 * list item. The class is itself a composable function over LazyItemScope, so it can be passed
 * where a lazy item's content lambda is expected. Each filled slot reuses ChallengeMemberRow.
 */
package challenge.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import challenge.ChallengeDetail

class ChallengeTabsContent(
    private val details: ChallengeDetail
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(local: LazyItemScope) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(bottom = 36.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Positions come from list order, not from each entry's rank field, while
            // ChallengeMemberRow still colors by rank.
            val topParticipants = details.leaderboardList

            // Podium order: second place, first place, third place
            val rank1 = topParticipants.getOrNull(1)
            val rank0 = topParticipants.firstOrNull()
            val rank2 = topParticipants.getOrNull(2)
            Spacer(Modifier.width(4.dp))
            // An absent entry is replaced by an empty Box with the same weight, so the other
            // entries keep their slots. With only two entries, the right slot stays blank.
            if (rank1 != null)
                ChallengeMemberRow(Modifier.weight(1f), rank1)
            else Box(Modifier.weight(1f))
            if (rank0 != null)
                ChallengeMemberRow(Modifier.weight(1f), rank0)
            else Box(Modifier.weight(1f))
            Spacer(Modifier.width(4.dp))
            if (rank2 != null)
                ChallengeMemberRow(Modifier.weight(1f), rank2)
            else Box(Modifier.weight(1f))

        }
    }
}
