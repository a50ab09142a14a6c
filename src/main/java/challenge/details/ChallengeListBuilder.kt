/*
 * Fills a lazy list with the challenge screen in order: a title item, a pinned column header, a
 * tabs item, then one row per leaderboard entry sorted by UserRankComparator. Callers hand the
 * list scope to build, and each row draws from the same filtered, sorted list.
 */
package challenge.details

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import challenge.ChallengeDetail
import challenge.UserRank
import challenge.UserRankComparator

class ChallengeListBuilder(
    private val challenge: ChallengeDetail,
    private val showAlias: Boolean,
    private val primaryText: String,
    private val secondaryText: String,
    private val onMoreInfo: (String, String) -> Unit,
    private val context: Context,
    private val title: String
) {

    @OptIn(ExperimentalFoundationApi::class)
    fun build(scope: LazyListScope) = with(scope) {
        item { ChallengeDetailsWrapper(challenge = challenge) }

        // The header stays pinned at the top while the leaderboard rows after it scroll beneath
        // it.
        stickyHeader {
            StickyHeaderContent(showAlias, primaryText, secondaryText, onMoreInfo, context, title)
        }
        item { ChallengeTabsContent(challenge)(this) }

        // Build leaderboard entries (ranks 1-3 are left out unless one of them is the current user's rank)
        val leaderboard = challenge.leaderboardList
            .filterNot { it.rank in 1..3 && it.rank != challenge.currentUserRank.rank }
            .sortedWith(UserRankComparator<UserRank>(challenge))

        // With no keys, rows are identified by position; ItemIndexAccessor returns null, so every
        // row shares one content type.
        items(
            count = leaderboard.size,
            key = null,
            contentType = ItemIndexAccessor(leaderboard)
        ) { index ->
            ChallengeItemContent(leaderboard, challenge).run {
                // The index refers to the filtered, sorted leaderboard, so it lines up with the
                // entry drawn.
                Content(index)
            }
        }
    }
}
