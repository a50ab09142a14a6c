/*
 * Top-level wallet payload that nests a CaloriesResponse, a list of WalletChallengeResponse and a
 * list of RecentActivityResponse.
 */
package wallet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent recentActivity key decodes to an empty list, while an explicit null stays null.
 */
@Serializable
@SerialName("ae.torvevik.networking.data.model.wallet.WalletResponse")
data class WalletResponse(
    val memberType: Int,
    val totalFitCoins: Int?,
    val todayMaxCanEarn: Int?,
    val calories: CaloriesResponse,
    val challenge: List<WalletChallengeResponse>,
    val recentActivity: List<RecentActivityResponse>? = emptyList()
)
