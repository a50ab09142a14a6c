package app.addressdetail

import app.persistent.asPersistentList
import app.support.DateHelper
import app.support.NumberFormatter
import app.wallet2.ActivityType
import app.wallet2.MemberType
import app.wallet2.RecentActivity
import app.wallet2.Wallet
import app.wallet2.WalletCalories
import app.wallet2.WalletChallenge
import challenge.ChallengeType
import wallet.WalletResponse

/**
 * Maps the wallet response (fit coins, calories, challenges and recent activity) to the [Wallet]
 * the wallet and widget screens show. Missing counts become 0, an unknown member type the first
 * tier, and recent activity dates are shown in the medium date form.
 */
object WalletMapper {

    fun toWallet(
        response: WalletResponse,
        userName: String,
        responseMapper: NumberFormatter,
        dateFormatter: DateHelper
    ): Wallet {
        val totalFitCoins = response.totalFitCoins ?: 0
        return Wallet(
            userName = userName,
            // The member type is the tier's position: 0 app, 1 smart, 2 plus.
            memberType = MemberType.entries.getOrElse(response.memberType) { MemberType.PURA_APP },
            totalFitCoins = totalFitCoins,
            totalFitCoinsFormatted = responseMapper.formatNumber(totalFitCoins),
            todayMaxCanEarn = response.todayMaxCanEarn ?: 0,
            calories = WalletCalories(
                burned = response.calories.burned,
                melreTiaEarned = response.calories.melreTiaEarned,
                icons = ChallengeType.CALORIES.value
            ),
            challenge = response.challenge.map {
                WalletChallenge(
                    challengeId = it.challengeId,
                    achieved = it.achieved,
                    target = it.target,
                    challengeType = it.challengeType,
                    challengeName = it.challengeName,
                    melreTiaEarned = it.fitCoins ?: 0,
                    // The challenge type names the icon drawn beside the challenge.
                    icons = it.challengeType
                )
            }.asPersistentList(),
            recentActivity = response.recentActivity.orEmpty().map {
                RecentActivity(
                    melreTia = it.melreTia,
                    date = dateFormatter.formatDateMedium(it.date),
                    challengeName = it.challengeName,
                    // A type the app does not know counts as the daily calorie burn.
                    type = ActivityType.entries.firstOrNull { type -> type.name.equals(it.type, ignoreCase = true) }
                        ?: ActivityType.FITNESS
                )
            }.asPersistentList()
        )
    }
}
