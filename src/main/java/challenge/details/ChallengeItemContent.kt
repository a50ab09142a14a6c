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
        // The row is highlighted as the current user's when its rank equals challenge.currentUserRank.rank.
        Content(items[index], challenge.currentUserRank.rank)
    }
}
