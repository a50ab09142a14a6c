/*
 * Decodes one self-pickup reason carrying English and Arabic text.
 */
package zennomex.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys fall back to the defaults; explicit nulls stay null.
 */
@Serializable
data class SelfPickupReasonsNetworkResponse(
    val createdAt: String? = "",
    val id: Int? = 0,
    @SerialName("text")
    val textEng: String? = "",
    @SerialName("text_ar")
    val textArabic: String? = ""
)
