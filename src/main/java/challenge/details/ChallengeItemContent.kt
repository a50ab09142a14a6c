package challenge.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import challenge.ChallengeDetail
import challenge.UserRank

class ChallengeItemContent(
    private val items: List<UserRank>,
    private val challenge: ChallengeDetail
) {

    @Composable
    fun LazyItemScope.Content(index: Int) {
        // The row gets the current-user tint when its rank equals challenge.currentUserRank.rank.
        RankingRowWrapper(
            participant = items[index],
            currentRank = challenge.currentUserRank.rank
        )
    }
}
