/*
 * Pairs one FAQ category with its entries; the JSON keys faqType and faqs map onto type and list.
 */
package app.faq

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.data.model.faq.FAQResponse")
data class FAQResponse(
    @SerialName("faqType")
    val type: FaqTypeResponse,
    @SerialName("faqs")
    val list: List<FAQItemResponse>
)
