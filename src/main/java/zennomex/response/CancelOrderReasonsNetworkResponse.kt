/*
 * Holds one decoded cancel-order reason, with the JSON keys text and text_ar filling the English
 * and Arabic texts.
 */
package zennomex.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CancelOrderReasonsNetworkResponse(
    val createdAt: String = "",
    val id: Int = 0,
    @SerialName("text")
    val textEng: String = "",
    @SerialName("text_ar")
    val textArabic: String = "",
)
