package app.coroutine.state

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import app.coroutine.state.MiscUtils.toUserModel
import app.model2.Address
import app.coroutine.state.MiscUtils.toCategoryModel
import app.model2.AddressTypeMain
import zennomex.response.AddressNetworkResponse
import zennomex.response.AddressTypeMainResponse

/**
 * Shrunk host of androidx.compose.ui.text.font.FontKt: d(resId, weight) is Font(resId, weight),
 * the weight Normal when left out. The shrinker merged [MiscUtils]' address mapping in as [F].
 */
object g_2 {
    @JvmStatic
    fun d(resId: Int, weight: FontWeight = FontWeight.Normal): Font = Font(resId, weight)

    /** [MiscUtils]' AddressNetworkResponse.toUserModel: the address the pharmacy API sent, as the app's [Address]. */
    @JvmStatic
    fun F(response: AddressNetworkResponse): Address = response.toUserModel()

    /** [MiscUtils]' AddressTypeMainResponse.toCategoryModel: the address types the pharmacy API sent. */
    @JvmStatic
    fun G(response: AddressTypeMainResponse): AddressTypeMain = response.toCategoryModel()
}
