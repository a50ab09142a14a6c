/*
 * One entry of WalletResponse's recentActivity list; challengeName may be null, while date and
 * type stay raw strings.
 */
package wallet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.data.model.wallet.RecentActivityResponse")
data class RecentActivityResponse(
    val melreTia: Int,
    val date: String,
    val challengeName: String?,
    val type: String
)
