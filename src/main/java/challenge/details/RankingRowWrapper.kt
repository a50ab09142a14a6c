/*
 * Picks the row tint, the primary colour when the participant's rank equals currentRank and the
 * secondary colour otherwise, then draws the row with RankingRowContent.
 */
package challenge.details

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import challenge.UserRank

@Composable
fun RankingRowWrapper(
    participant: UserRank,
    currentRank: Int
) {
    RankingRowContent(
        participant = participant,
        tint = if (participant.rank == currentRank) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.secondary
    )
}
