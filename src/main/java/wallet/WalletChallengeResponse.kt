/*
 * Progress on one wallet challenge, with achieved measured against target as doubles; fitCoins is
 * nullable, so the reward can be absent.
 */
package wallet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.data.model.wallet.WalletChallengeResponse")
data class WalletChallengeResponse(
    val challengeId: String,
    val achieved: Double,
    val target: Double,
    val challengeType: String,
    val challengeName: String,
    val fitCoins: Int?
)
