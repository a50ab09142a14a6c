/*
 * Holds the calorie figures nested in WalletResponse under its calories property.
 */
package wallet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.data.model.wallet.CaloriesResponse")
data class CaloriesResponse(
    val burned: Int,
    val melreTiaEarned: Int
)
