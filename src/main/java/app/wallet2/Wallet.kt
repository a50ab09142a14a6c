/*
 * Holds a user's wallet summary along with its challenge and recent activity lists.
 */
package app.wallet2

import app.persistent.PersistentList

data class Wallet(
    val userName : String,
    val memberType : MemberType,
    val totalFitCoins : Int,
    val totalFitCoinsFormatted : String,
    val todayMaxCanEarn : Int,
    val calories : WalletCalories,
    val challenge : PersistentList<WalletChallenge>,
    val recentActivity : PersistentList<RecentActivity>,
){
    /**
     * Counts challenges where achieved reaches target; achieved 5.0 with target 5.0 counts.
     */
    fun completedChallengeCount() = challenge.count { it.achieved >= it.target }
}
