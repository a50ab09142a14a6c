/*
 * Orders leaderboard rows only by whether they match the current user's rank.
 */
package challenge

import java.util.Comparator

// Puts the current user's rank first
class UserRankComparator<T>(private val detail: ChallengeDetail) : Comparator<UserRank> {

    override fun compare(o: UserRank, o1: UserRank): Int {
        // Booleans are swapped so a match sorts first; any other pair ties at 0.
        return compareValues(
            o1.rank == detail.currentUserRank.rank,
            o.rank == detail.currentUserRank.rank
        )
    }
}
